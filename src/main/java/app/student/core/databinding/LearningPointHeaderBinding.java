package app.student.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Views of the layout layout_header_learning_point_progress.
 */
public final class LearningPointHeaderBinding {
    public final LinearLayout rootView;

    public LearningPointHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The layout has no child view to look up; the root is only cast.
     */
    public static LearningPointHeaderBinding bind(View rootView) {
        return new LearningPointHeaderBinding((LinearLayout) rootView);
    }

    public static LearningPointHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static LearningPointHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493192, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
