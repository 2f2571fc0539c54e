/*
 * Wraps a layout whose LinearLayout root holds a TextView, two ImageViews and a nested title bar.
 * bind looks them up by id in a fixed order, passes the title bar view to ImagePairBinding.bind,
 * and throws NullPointerException naming the first id not found. inflate builds the layout and
 * returns bind's result for its root.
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
 * Views of the layout activity_class_code.
 */
public final class ClassCodeBinding {
    public final LinearLayout rootView;

    public final TextView classNameText;
    public final ImageView logoImage;
    public final ImageView qrCodeImage;
    /**
     * Holds the ImagePairBinding built from the found title bar view rather than the view itself.
     */
    public final ImagePairBinding titleBar;

    public ClassCodeBinding(LinearLayout rootView, TextView classNameText, ImageView logoImage, ImageView qrCodeImage, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.classNameText = classNameText;
        this.logoImage = logoImage;
        this.qrCodeImage = qrCodeImage;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ClassCodeBinding bind(View rootView) {
        int id;
        missingId: {
            // Example: a root missing only qrCodeImage passes the first two checks, then breaks
            // out with id set to R.id.qrCodeImage, which the message names.
            id = R.id.classNameText;
            TextView classNameText = rootView.findViewById(id);
            if (classNameText == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.qrCodeImage;
            ImageView qrCodeImage = rootView.findViewById(id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Any exception from the nested bind passes out of this method uncaught.
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // all lookups have passed.
            return new ClassCodeBinding((LinearLayout) rootView, classNameText, logoImage, qrCodeImage, titleBar);
        }
        // If the id is unknown to the resources, getResourceName throws
        // Resources.NotFoundException instead of the message below being built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ClassCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ClassCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below, not by the inflater, so bind always
        // receives the inflated root.
        View root = inflater.inflate(2131492918, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
