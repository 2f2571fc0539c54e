/*
 * Gives typed access to an item with a LinearLayout root, a check ImageView and a type TextView.
 * bind finds checkIcon, then typeText, and stops at the first absent one with a
 * NullPointerException naming its id. inflate creates the item, attaches it to the parent if
 * asked, and returns the bound object.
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
 * Views of the layout item_error_answer_update.
 */
public final class ItemErrorTypeBinding {
    public final LinearLayout rootView;

    public final ImageView checkIcon;
    public final TextView typeText;

    public ItemErrorTypeBinding(LinearLayout rootView, ImageView checkIcon, TextView typeText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.typeText = typeText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemErrorTypeBinding bind(View rootView) {
        // Each lookup stores its id here first, so the error path reports whichever lookup broke
        // out.
        int id;
        missingId: {
            id = R.id.checkIcon;
            ImageView checkIcon = rootView.findViewById(id);
            if (checkIcon == null) {
                break missingId;
            }

            // If checkIcon was found but this view was not, id now holds R.id.typeText, and that
            // is the id the exception names.
            id = R.id.typeText;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root of another type fails here with
            // ClassCastException.
            return new ItemErrorTypeBinding((LinearLayout) rootView, checkIcon, typeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemErrorTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemErrorTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only through the addView below, never by the inflater
        // itself.
        View root = inflater.inflate(2131493083, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
