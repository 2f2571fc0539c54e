/*
 * Binds the views of an error book overview screen: entry rows for history, recent errors, long
 * and medium terms, uploads, uploaded items and weak knowledge, the count and title labels that go
 * with them, and an included title bar with its own binding. inflate builds the tree and bind
 * fills fifteen fields by id in a fixed order, giving up at the first id that is missing. The
 * constructor stores the references as final fields without checking them, so objects built
 * through bind are the ones known to hold non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_error_book.
 */
public final class ActivityErrorBookBinding {
    public final LinearLayout rootView;

    /**
     * The entry rows are typed as LinearLayout; their paired count and title TextViews are
     * separate fields.
     */
    public final LinearLayout historyEntry;
    public final TextView knowledgeCountText;
    public final TextView longTermCountText;
    public final LinearLayout longTermEntry;
    public final TextView longTermTitleText;
    public final TextView midTermCountText;
    public final LinearLayout midTermEntry;
    public final TextView midTermTitleText;
    public final LinearLayout recentEntry;
    public final TextView recentErrorText;
    public final TextView selfUploadText;
    /**
     * The only nested binding here, built by ImagePairBinding.bind from the view found under the
     * title bar id.
     */
    public final ImagePairBinding titleBar;
    public final LinearLayout uploadEntry;
    public final LinearLayout uploadedEntry;
    public final LinearLayout weakKnowledgeEntry;

    public ActivityErrorBookBinding(LinearLayout rootView, LinearLayout historyEntry, TextView knowledgeCountText, TextView longTermCountText, LinearLayout longTermEntry, TextView longTermTitleText, TextView midTermCountText, LinearLayout midTermEntry, TextView midTermTitleText, LinearLayout recentEntry, TextView recentErrorText, TextView selfUploadText, ImagePairBinding titleBar, LinearLayout uploadEntry, LinearLayout uploadedEntry, LinearLayout weakKnowledgeEntry) {
        this.rootView = rootView;
        this.historyEntry = historyEntry;
        this.knowledgeCountText = knowledgeCountText;
        this.longTermCountText = longTermCountText;
        this.longTermEntry = longTermEntry;
        this.longTermTitleText = longTermTitleText;
        this.midTermCountText = midTermCountText;
        this.midTermEntry = midTermEntry;
        this.midTermTitleText = midTermTitleText;
        this.recentEntry = recentEntry;
        this.recentErrorText = recentErrorText;
        this.selfUploadText = selfUploadText;
        this.titleBar = titleBar;
        this.uploadEntry = uploadEntry;
        this.uploadedEntry = uploadedEntry;
        this.weakKnowledgeEntry = weakKnowledgeEntry;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityErrorBookBinding bind(View rootView) {
        // The failure path reads this to name the view that was not found; it always holds the id
        // of the last lookup tried.
        int id;
        missingId: {
            // Entry rows use literal ids, while the TextViews use R.id fields; both kinds are
            // checked in the same way.
            id = 2131296985;
            LinearLayout historyEntry = rootView.findViewById(id);
            if (historyEntry == null) {
                break missingId;
            }

            // Each TextView assignment casts, so a layout view that is not a TextView throws
            // ClassCastException here instead of taking the missing-view path.
            id = R.id.knowledgeCountText;
            TextView knowledgeCountText = rootView.findViewById(id);
            if (knowledgeCountText == null) {
                break missingId;
            }

            id = R.id.longTermCountText;
            TextView longTermCountText = rootView.findViewById(id);
            if (longTermCountText == null) {
                break missingId;
            }

            // Lookups alternate between row and label in the constructor's parameter order, not
            // grouped by kind.
            id = 2131296983;
            LinearLayout longTermEntry = rootView.findViewById(id);
            if (longTermEntry == null) {
                break missingId;
            }

            id = R.id.longTermTitleText;
            TextView longTermTitleText = rootView.findViewById(id);
            if (longTermTitleText == null) {
                break missingId;
            }

            id = R.id.midTermCountText;
            TextView midTermCountText = rootView.findViewById(id);
            if (midTermCountText == null) {
                break missingId;
            }

            // If both midTermEntry and a later view are absent, only midTermEntry is reported,
            // because the block is left at the first break.
            id = 2131297078;
            LinearLayout midTermEntry = rootView.findViewById(id);
            if (midTermEntry == null) {
                break missingId;
            }

            id = R.id.midTermTitleText;
            TextView midTermTitleText = rootView.findViewById(id);
            if (midTermTitleText == null) {
                break missingId;
            }

            // The recent entry row is checked before its label, recentErrorText.
            id = 2131297014;
            LinearLayout recentEntry = rootView.findViewById(id);
            if (recentEntry == null) {
                break missingId;
            }

            id = R.id.recentErrorText;
            TextView recentErrorText = rootView.findViewById(id);
            if (recentErrorText == null) {
                break missingId;
            }

            id = R.id.selfUploadText;
            TextView selfUploadText = rootView.findViewById(id);
            if (selfUploadText == null) {
                break missingId;
            }

            // The title bar sits in the middle of the sequence here, so a missing title bar is
            // reported ahead of any missing upload or weak-knowledge row.
            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // This nested bind is not wrapped in any handler; its exceptions reach the caller
            // directly.
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The remaining three rows are looked up only after the nested title bar binding has
            // been built.
            id = 2131297044;
            LinearLayout uploadEntry = rootView.findViewById(id);
            if (uploadEntry == null) {
                break missingId;
            }

            id = 2131297071;
            LinearLayout uploadedEntry = rootView.findViewById(id);
            if (uploadedEntry == null) {
                break missingId;
            }

            // The last lookup; if it succeeds, all fifteen fields are known to be non-null.
            id = 2131297021;
            LinearLayout weakKnowledgeEntry = rootView.findViewById(id);
            if (weakKnowledgeEntry == null) {
                break missingId;
            }

            // The root cast happens only after every lookup has passed and throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityErrorBookBinding((LinearLayout) rootView, historyEntry, knowledgeCountText, longTermCountText, longTermEntry, longTermTitleText, midTermCountText, midTermEntry, midTermTitleText, recentEntry, recentErrorText, selfUploadText, titleBar, uploadEntry, uploadedEntry, weakKnowledgeEntry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The convenience form with no parent; layout params for the root are not derived from any
     * container.
     */
    public static ActivityErrorBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityErrorBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent only if attachToParent is set, which
        // keeps bind's argument the layout root.
        View root = inflater.inflate(2131492931, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
