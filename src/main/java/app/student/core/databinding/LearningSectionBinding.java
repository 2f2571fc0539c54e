package app.student.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_learning_section.
 */
public final class LearningSectionBinding {
    public final LinearLayout rootView;

    public final View emptyView;
    public final GridView gradeList;
    public final View gradeTitle;
    public final GridView plateList;
    public final TextView submitButton;

    public LearningSectionBinding(LinearLayout rootView, View emptyView, GridView gradeList, View gradeTitle, GridView plateList, TextView submitButton) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.gradeList = gradeList;
        this.gradeTitle = gradeTitle;
        this.plateList = plateList;
        this.submitButton = submitButton;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static LearningSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.gradeList;
            GridView gradeList = rootView.findViewById(id);
            if (gradeList == null) {
                break missingId;
            }

            id = R.id.gradeTitle;
            View gradeTitle = rootView.findViewById(id);
            if (gradeTitle == null) {
                break missingId;
            }

            id = R.id.plateList;
            GridView plateList = rootView.findViewById(id);
            if (plateList == null) {
                break missingId;
            }

            id = 2131297613;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            return new LearningSectionBinding((LinearLayout) rootView, emptyView, gradeList, gradeTitle, plateList, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LearningSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static LearningSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492957, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
