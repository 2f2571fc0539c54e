/*
 * Holds the views of one member item: a LinearLayout root, an avatar ImageView, a name TextView
 * and a role ImageView. bind finds them in that order, and a gap makes it throw a
 * NullPointerException naming the first missing id. inflate creates the views, attaches them to
 * the parent if asked, and returns the bound object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_grid_class_set.
 */
public final class ItemClassMemberBinding {
    public final LinearLayout rootView;

    public final ImageView avatarImage;
    public final TextView nameText;
    public final ImageView roleIcon;

    public ItemClassMemberBinding(LinearLayout rootView, ImageView avatarImage, TextView nameText, ImageView roleIcon) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleIcon = roleIcon;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemClassMemberBinding bind(View rootView) {
        // The id lives outside the labelled block so the lines after it can report the view that
        // was absent.
        int id;
        missingId: {
            id = R.id.avatarImage;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // If avatarImage and nameText are found but this view is not, the error names
            // R.id.roleIcon, because id was just set to it.
            id = R.id.roleIcon;
            ImageView roleIcon = rootView.findViewById(id);
            if (roleIcon == null) {
                break missingId;
            }

            return new ItemClassMemberBinding((LinearLayout) rootView, avatarImage, nameText, roleIcon);
        }
        // This line runs only after a break, and it turns the numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemClassMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemClassMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null here only when attachToParent is false, as with the one-argument
        // inflate.
        View root = inflater.inflate(2131493088, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
