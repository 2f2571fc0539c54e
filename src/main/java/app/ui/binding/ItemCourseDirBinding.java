/*
 * Holds a LinearLayout root, a RecyclerView for children, and a TextView title. bind looks up the
 * RecyclerView first and the title second. If either is missing, it throws a NullPointerException
 * naming the resource name of the first absent id. inflate builds the tree, attaches it to the
 * parent on request, and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Views of the layout item_course_introduce.
 */
public final class ItemCourseDirBinding {
    public final LinearLayout rootView;

    public final RecyclerView childRecycler;
    public final TextView titleText;

    public ItemCourseDirBinding(LinearLayout rootView, RecyclerView childRecycler, TextView titleText) {
        this.rootView = rootView;
        this.childRecycler = childRecycler;
        this.titleText = titleText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemCourseDirBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.childRecycler;
            RecyclerView childRecycler = rootView.findViewById(id);
            if (childRecycler == null) {
                break missingId;
            }

            // If childRecycler was found but this lookup fails, id now holds
            // R.id.titleText_itemCourseDir, and the error names that id.
            id = R.id.titleText_itemCourseDir;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast without a check, so binding a root that is not a LinearLayout
            // throws ClassCastException.
            return new ItemCourseDirBinding((LinearLayout) rootView, childRecycler, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemCourseDirBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCourseDirBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(2131493075, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
