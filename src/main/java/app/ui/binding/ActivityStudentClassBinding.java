/*
 * Holds just the LinearLayout root of one layout. inflate creates the tree, attaches it to the
 * parent if asked, and passes it to bind. bind can fail only with ClassCastException, when the
 * root is not a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Views of the layout activity_student_class.
 */
public final class ActivityStudentClassBinding {
    public final LinearLayout rootView;

    public ActivityStudentClassBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The layout has no child view to look up; the root is only cast.
     */
    public static ActivityStudentClassBinding bind(View rootView) {
        return new ActivityStudentClassBinding((LinearLayout) rootView);
    }

    public static ActivityStudentClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStudentClassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(2131492988, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
