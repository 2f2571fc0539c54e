/*
 * Gives typed access to the views of one purchased-course row: a cover image, several texts, a
 * continue control and a badge view. The inflate overloads create the row from a layout resource
 * and pass its root to bind. bind checks seven children by id in a fixed order and throws for the
 * first one missing. When all seven are found it returns a holder whose fields are set once and
 * never change.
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
 * Views of the layout item_course_video.
 */
public final class ItemPurchasedBinding {
    /**
     * Set from the view passed to bind, cast to LinearLayout there; getRoot returns this same
     * reference.
     */
    public final LinearLayout rootView;

    public final TextView continueButton;
    public final ImageView coverImage;
    public final TextView expireText;
    public final TextView infoText;
    public final TextView lastWatchText;
    /**
     * newBadge is a plain View that is looked up and null-checked like the others, so the layout
     * must contain it even when it is not meant to show.
     */
    public final View newBadge;
    public final TextView titleText;

    public ItemPurchasedBinding(LinearLayout rootView, TextView continueButton, ImageView coverImage, TextView expireText, TextView infoText, TextView lastWatchText, View newBadge, TextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.coverImage = coverImage;
        this.expireText = expireText;
        this.infoText = infoText;
        this.lastWatchText = lastWatchText;
        this.newBadge = newBadge;
        this.titleText = titleText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemPurchasedBinding bind(View rootView) {
        // With seven lookups, a missing expireText ends the chain after coverImage and leaves id
        // at R.id.expireText; the later views up to titleText are not checked, so only the first
        // gap is reported per call.
        int id;
        missingId: {
            id = R.id.continueButton;
            TextView continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.expireText;
            TextView expireText = rootView.findViewById(id);
            if (expireText == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.lastWatchText;
            TextView lastWatchText = rootView.findViewById(id);
            if (lastWatchText == null) {
                break missingId;
            }

            id = R.id.newBadge;
            View newBadge = rootView.findViewById(id);
            if (newBadge == null) {
                break missingId;
            }

            // The id is titleText_itemPurchased while the field is titleText, so searching the
            // layout for the plain name will not find this view.
            id = R.id.titleText_itemPurchased;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after every child is found, so a missing child
            // is reported before a wrong root type would be.
            return new ItemPurchasedBinding((LinearLayout) rootView, continueButton, coverImage, expireText, infoText, lastWatchText, newBadge, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemPurchasedBinding inflate(LayoutInflater inflater) {
        // A null parent means the root keeps no layout params from a container until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ItemPurchasedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned root is the item itself; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(2131493077, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
