/*
 * Binds the views of a diagnosis list screen: a book info label, a RecyclerView, a start view, and
 * two included sub-layouts with their own bindings. bind looks up the ids in a set order, and
 * inflate produces the tree it needs from a layout resource. A missing view aborts the process
 * with a NullPointerException carrying that view's resource name. Once built, the binding exposes
 * the same view objects for its whole life.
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
 * Views of the layout activity_diagnose_list.
 */
public final class ActivityDiagnoseListBinding {
    public final LinearLayout rootView;

    public final TextView bookInfoText;
    public final RecyclerView diagnoseList;
    public final TitleBarBinding2 emptyLayout;
    /**
     * Typed only as View, so any view class under this id is accepted.
     */
    public final View startDiagnose;
    public final ImagePairBinding titleBar;

    public ActivityDiagnoseListBinding(LinearLayout rootView, TextView bookInfoText, RecyclerView diagnoseList, TitleBarBinding2 emptyLayout, View startDiagnose, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.bookInfoText = bookInfoText;
        this.diagnoseList = diagnoseList;
        this.emptyLayout = emptyLayout;
        this.startDiagnose = startDiagnose;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityDiagnoseListBinding bind(View rootView) {
        // Holds the id of the current lookup, so the failure message matches the step that broke
        // out of the block.
        int id;
        missingId: {
            id = R.id.bookInfoText;
            TextView bookInfoText = rootView.findViewById(id);
            if (bookInfoText == null) {
                break missingId;
            }

            id = R.id.diagnoseList;
            RecyclerView diagnoseList = rootView.findViewById(id);
            if (diagnoseList == null) {
                break missingId;
            }

            // This literal id is the one the other bindings use for emptyLayout; the found view is
            // passed to TitleBarBinding2.bind below.
            id = 2131296947;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            TitleBarBinding2 emptyLayout = TitleBarBinding2.bind(emptyLayoutView);

            // A literal id; because the local is a plain View, this step fails only when the id is
            // absent, never on the view's type.
            id = 2131297629;
            View startDiagnose = rootView.findViewById(id);
            if (startDiagnose == null) {
                break missingId;
            }

            // The title bar container must be present before ImagePairBinding.bind runs; a null
            // here takes the missing-view path instead.
            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // Five lookups succeeded; the root cast throws ClassCastException if the inflated root
            // is not a LinearLayout.
            return new ActivityDiagnoseListBinding((LinearLayout) rootView, bookInfoText, diagnoseList, emptyLayout, startDiagnose, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent, which is allowed because nothing is attached.
     */
    public static ActivityDiagnoseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityDiagnoseListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, and addView adds the root only when requested. This keeps the
        // return value the layout root whichever way the flag is set.
        View root = inflater.inflate(2131492928, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
