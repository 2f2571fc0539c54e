/*
 * Wraps a single-text item: a LinearLayout root and a TextView found under R.id.titleView. inflate
 * creates the views, adds them to a parent if requested, and then binds them. bind returns the
 * object or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_learning_grid_grade.
 */
public final class ChildItemBinding {
    public final LinearLayout rootView;

    public final TextView titleView;

    public ChildItemBinding(LinearLayout rootView, TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ChildItemBinding bind(View rootView) {
        // This id survives the labelled block, so the code after the block can name the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // This returns only when the lookup succeeded, and the root is cast unchecked to
            // LinearLayout.
            return new ChildItemBinding((LinearLayout) rootView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChildItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChildItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(2131493116, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
