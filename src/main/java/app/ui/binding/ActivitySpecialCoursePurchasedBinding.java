/*
 * Wraps a layout whose LinearLayout root holds a RecyclerView and two nested views, each wrapped
 * by its own binding class. bind checks the three views by id in order, hands the nested ones to
 * TitleBarBinding2.bind and ImagePairBinding.bind, and throws NullPointerException naming the
 * first id not found. inflate builds the layout and returns bind's result for its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_special_courses_purchased.
 */
public final class ActivitySpecialCoursePurchasedBinding {
    public final LinearLayout rootView;

    /**
     * Holds the TitleBarBinding2 built from the first looked-up view, not that view itself.
     */
    public final TitleBarBinding2 emptyLayout;
    public final RecyclerView recyclerView;
    public final ImagePairBinding titleBar;

    public ActivitySpecialCoursePurchasedBinding(LinearLayout rootView, TitleBarBinding2 emptyLayout, RecyclerView recyclerView, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivitySpecialCoursePurchasedBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131296947;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // Built before the recyclerView lookup, so a failure inside TitleBarBinding2.bind
            // surfaces even when later views are also missing.
            TitleBarBinding2 emptyLayout = TitleBarBinding2.bind(emptyLayoutView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The cast of the root runs last, after both nested bindings have been built.
            return new ActivitySpecialCoursePurchasedBinding((LinearLayout) rootView, emptyLayout, recyclerView, titleBar);
        }
        // id still holds the failed lookup's value; for example, a missing recyclerView gives
        // R.id.recyclerView here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivitySpecialCoursePurchasedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivitySpecialCoursePurchasedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so bind always receives the inflated root rather than
        // parent.
        View root = inflater.inflate(2131492986, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
