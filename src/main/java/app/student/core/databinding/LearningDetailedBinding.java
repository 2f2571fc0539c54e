package app.student.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImagePairBinding;
import app.ui.binding.TitleBarBinding2;
import com.pelratix.student.R;

/**
 * Views of the layout activity_learning_detailed.
 */
public final class LearningDetailedBinding {
    public final LinearLayout rootView;

    public final View dateSeparator;
    public final TitleBarBinding2 emptyState;
    public final TextView endDateText;
    public final View hintView;
    public final TextView queryButton;
    public final View rangeIndicator;
    public final TextView rangeText;
    public final RecyclerView recyclerView;
    public final TextView startDateText;
    public final TextView totalCreditsText;
    public final ImagePairBinding wrapList;

    public LearningDetailedBinding(LinearLayout rootView, View dateSeparator, TitleBarBinding2 emptyState, TextView endDateText, View hintView, TextView queryButton, View rangeIndicator, TextView rangeText, RecyclerView recyclerView, TextView startDateText, TextView totalCreditsText, ImagePairBinding wrapList) {
        this.rootView = rootView;
        this.dateSeparator = dateSeparator;
        this.emptyState = emptyState;
        this.endDateText = endDateText;
        this.hintView = hintView;
        this.queryButton = queryButton;
        this.rangeIndicator = rangeIndicator;
        this.rangeText = rangeText;
        this.recyclerView = recyclerView;
        this.startDateText = startDateText;
        this.totalCreditsText = totalCreditsText;
        this.wrapList = wrapList;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static LearningDetailedBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dateSeparator;
            View dateSeparator = rootView.findViewById(id);
            if (dateSeparator == null) {
                break missingId;
            }

            id = 2131296947;
            View emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }
            TitleBarBinding2 emptyState = TitleBarBinding2.bind(emptyStateView);

            id = 2131297643;
            TextView endDateText = rootView.findViewById(id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.creditsProgressEntry;
            View hintView = rootView.findViewById(id);
            if (hintView == null) {
                break missingId;
            }

            id = 2131297613;
            TextView queryButton = rootView.findViewById(id);
            if (queryButton == null) {
                break missingId;
            }

            id = R.id.mallEntry;
            View rangeIndicator = rootView.findViewById(id);
            if (rangeIndicator == null) {
                break missingId;
            }

            id = R.id.dateRangeButton;
            TextView rangeText = rootView.findViewById(id);
            if (rangeText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297775;
            TextView startDateText = rootView.findViewById(id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.totalCreditsText;
            TextView totalCreditsText = rootView.findViewById(id);
            if (totalCreditsText == null) {
                break missingId;
            }

            id = 2131296954;
            View wrapListView = rootView.findViewById(id);
            if (wrapListView == null) {
                break missingId;
            }
            ImagePairBinding wrapList = ImagePairBinding.bind(wrapListView);

            return new LearningDetailedBinding((LinearLayout) rootView, dateSeparator, emptyState, endDateText, hintView, queryButton, rangeIndicator, rangeText, recyclerView, startDateText, totalCreditsText, wrapList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LearningDetailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static LearningDetailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492955, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
