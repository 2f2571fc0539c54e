/*
 * Keeps typed references to the views of one layout: a LinearLayout root, a WrapRecyclerView and a
 * nested ImagePairBinding. inflate builds the view tree, adds it to the parent only when asked,
 * and passes the root to bind. bind looks up each child by id. If a child is missing it throws a
 * NullPointerException naming that id; otherwise it returns an object whose final fields do not
 * change afterwards.
 */
package app.student.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.binding.ImagePairBinding;
import com.pelratix.student.R;
import com.pelratix.student.view.WrapRecyclerView;

/**
 * Views of the layout activity_learning_bean_strategy.
 */
public final class LearningStrategyBinding {
    public final LinearLayout rootView;

    public final WrapRecyclerView recyclerView;
    public final ImagePairBinding wrapList;

    public LearningStrategyBinding(LinearLayout rootView, WrapRecyclerView recyclerView, ImagePairBinding wrapList) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.wrapList = wrapList;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static LearningStrategyBinding bind(View rootView) {
        // Each lookup overwrites this id first, so after a break it still names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.recyclerView;
            WrapRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131296954;
            View wrapListView = rootView.findViewById(id);
            if (wrapListView == null) {
                break missingId;
            }
            // The field stores a nested binding made from this child view, not the raw view.
            ImagePairBinding wrapList = ImagePairBinding.bind(wrapListView);

            // The root is cast without a check, so a root of any other type fails here with
            // ClassCastException.
            return new LearningStrategyBinding((LinearLayout) rootView, recyclerView, wrapList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LearningStrategyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LearningStrategyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for inflation and is not attached here, so it may be null unless
        // attachToParent is true.
        View root = inflater.inflate(2131492954, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
