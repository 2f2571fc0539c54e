/*
 * Holds the views of one list item: the LinearLayout root, a divider kept as a plain View, and two
 * TextViews. bind looks them up in the order divider, finishTimeText, nameText. If one is absent,
 * it throws a NullPointerException carrying the resource name of the first missing id. inflate
 * builds the tree, attaches it on request, and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_increase_diagnosis_first.
 */
public final class FinalListItemBinding {
    public final LinearLayout rootView;

    public final View divider;
    public final TextView finishTimeText;
    public final TextView nameText;

    public FinalListItemBinding(LinearLayout rootView, View divider, TextView finishTimeText, TextView nameText) {
        this.rootView = rootView;
        this.divider = divider;
        this.finishTimeText = finishTimeText;
        this.nameText = nameText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static FinalListItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            // The divider is typed as a plain View, so any widget type under that id is accepted.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.finishTimeText;
            TextView finishTimeText = rootView.findViewById(id);
            if (finishTimeText == null) {
                break missingId;
            }

            // If the first two lookups succeed and this one fails, id now holds R.id.nameText, and
            // that is the id the exception names.
            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new FinalListItemBinding((LinearLayout) rootView, divider, finishTimeText, nameText);
        }
        // Only a break out of the block gets here; a full match returns before this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FinalListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FinalListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent without attaching, so the view joins parent only through the
        // addView below.
        View root = inflater.inflate(2131493111, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
