/*
 * Binds a selectable row root to a check icon and a title TextView, looked up by id in that order.
 * inflate creates the row and hands it to bind, which can also wrap an existing view. The first
 * child not found ends bind with a NullPointerException naming its resource, and a root that is
 * not a LinearLayout fails the cast.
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
 * Views of the layout item_recycler_set_edition.
 */
public final class SetEditionGradeItemBinding {
    public final LinearLayout rootView;

    /**
     * Only a reference is held; this class never shows or hides the icon.
     */
    public final ImageView checkIcon;
    public final TextView titleText;

    public SetEditionGradeItemBinding(LinearLayout rootView, ImageView checkIcon, TextView titleText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static SetEditionGradeItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Looked up first, so if both children are missing the message names the check icon.
            id = R.id.checkIcon;
            ImageView checkIcon = rootView.findViewById(id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.titleText_setEditionGradeItem;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new SetEditionGradeItemBinding((LinearLayout) rootView, checkIcon, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SetEditionGradeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetEditionGradeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching below happens on request and needs a
        // non-null parent.
        View root = inflater.inflate(2131493142, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
