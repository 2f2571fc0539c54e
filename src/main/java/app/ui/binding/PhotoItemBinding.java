/*
 * Binds a row root holding an ImageView for a photo and a TextView used as a remove control, both
 * found by id. inflate builds the row and passes it to bind. If either child is missing, bind
 * throws a NullPointerException that names the first one not found.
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
 * Views of the layout item_up_load_error_recycler.
 */
public final class PhotoItemBinding {
    public final LinearLayout rootView;

    public final ImageView photoView;
    /**
     * Typed as TextView, so any TextView subclass, Button included, satisfies the lookup under
     * this id.
     */
    public final TextView removeButton;

    public PhotoItemBinding(LinearLayout rootView, ImageView photoView, TextView removeButton) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.removeButton = removeButton;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static PhotoItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The photo is looked up before the remove control; if both are absent, only the
            // photo's id is reported.
            id = R.id.photoView;
            ImageView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.removeButton;
            TextView removeButton = rootView.findViewById(id);
            if (removeButton == null) {
                break missingId;
            }

            return new PhotoItemBinding((LinearLayout) rootView, photoView, removeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(2131493155, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
