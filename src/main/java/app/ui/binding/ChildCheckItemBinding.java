/*
 * Wraps a layout whose LinearLayout root holds two plain Views, an ImageView and a TextView. bind
 * finds the four by id in a fixed order and throws NullPointerException naming the first one that
 * is missing; inflate builds the layout, optionally adds it to a parent, then binds its root.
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
 * Views of the layout layou_item_difficulty_evaluation.
 */
public final class ChildCheckItemBinding {
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so a view of any class under this id passes; only its presence is
     * checked.
     */
    public final View badgeView;
    public final ImageView checkIcon;
    public final View highlightView;
    public final TextView nameText;

    public ChildCheckItemBinding(LinearLayout rootView, View badgeView, ImageView checkIcon, View highlightView, TextView nameText) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.checkIcon = checkIcon;
        this.highlightView = highlightView;
        this.nameText = nameText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ChildCheckItemBinding bind(View rootView) {
        int id;
        missingId: {
            // For example, if badgeView and checkIcon are found but highlightView is not, id holds
            // R.id.highlightView when the block is left, and that name is reported.
            id = R.id.badgeView;
            View badgeView = rootView.findViewById(id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.checkIcon;
            ImageView checkIcon = rootView.findViewById(id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.highlightView;
            View highlightView = rootView.findViewById(id);
            if (highlightView == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The cast of the root comes after all four lookups, so a missing child is reported
            // first.
            return new ChildCheckItemBinding((LinearLayout) rootView, badgeView, checkIcon, highlightView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChildCheckItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the returned root has no LayoutParams from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ChildCheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // bind is called on this inflated root whether or not it is added to parent.
        View root = inflater.inflate(2131493188, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
