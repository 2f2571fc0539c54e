/*
 * Holds typed views for one layout: inflate() builds the layout from its resource and passes the
 * root to bind(), which finds each required view by ID in a fixed order, wraps the title bar view
 * in its nested binding and constructs the instance. Binding stops at the first missing view with
 * an exception naming its resource.
 */
package app.student.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ImagePairBinding;
import com.pelratix.student.R;

/**
 * Views of the layout activity_user_info.
 */
public final class UserInfoBinding {
    /**
     * The layout root, cast to LinearLayout by bind(); getRoot() returns it.
     */
    public final LinearLayout rootView;

    public final ImageView avatarImage;
    public final LinearLayout avatarLayout;
    public final LinearLayout nameLayout;
    public final TextView nameText;
    public final LinearLayout sexLayout;
    public final TextView sexText;
    /**
     * Built by ImagePairBinding.bind() over the view found for the title bar, not a view itself.
     */
    public final ImagePairBinding titleBar;

    public UserInfoBinding(LinearLayout rootView, ImageView avatarImage, LinearLayout avatarLayout, LinearLayout nameLayout, TextView nameText, LinearLayout sexLayout, TextView sexText, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.sexLayout = sexLayout;
        this.sexText = sexText;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static UserInfoBinding bind(View rootView) {
        // Reassigned before each lookup, so it names the failing view once control breaks out.
        int id;
        // A break exits the block to the throw below; success returns from within.
        missingId: {
            id = R.id.avatarImage;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131297072;
            LinearLayout avatarLayout = rootView.findViewById(id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = 2131297073;
            LinearLayout nameLayout = rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131297074;
            LinearLayout sexLayout = rootView.findViewById(id);
            if (sexLayout == null) {
                break missingId;
            }

            id = R.id.sexText;
            TextView sexText = rootView.findViewById(id);
            if (sexText == null) {
                break missingId;
            }

            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Only reached with a non-null view, as the check above breaks out first.
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The root passed to bind() must be a LinearLayout, else the cast throws
            // ClassCastException.
            return new UserInfoBinding((LinearLayout) rootView, avatarImage, avatarLayout, nameLayout, nameText, sexLayout, sexText, titleBar);
        }
        // Resolves the missing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates unattached with no parent, so no parent layout params are built for the root.
     */
    public static UserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static UserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, is used only for layout params here; adding the view below by hand
        // keeps bind() working on the inflated root rather than on parent.
        View root = inflater.inflate(2131492993, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
