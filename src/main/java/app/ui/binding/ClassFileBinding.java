/*
 * Wraps a layout whose LinearLayout root holds a RecyclerView, a SmartRefreshLayout and a nested
 * title bar. bind finds the three views by id in order, wraps the title bar with
 * ImagePairBinding.bind, and throws NullPointerException naming the first id it cannot find;
 * inflate builds the layout and binds its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the layout activity_class_file.
 */
public final class ClassFileBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ImagePairBinding titleBar;

    public ClassFileBinding(LinearLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ClassFileBinding bind(View rootView) {
        // Updated before each lookup so the error path after the labeled block knows which view
        // was absent.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Built last, so it is reached only when both the list and the refresh layout were
            // found.
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The cast to LinearLayout runs after every lookup, so a missing child is reported
            // before a wrong root type.
            return new ClassFileBinding((LinearLayout) rootView, recyclerView, refreshLayout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ClassFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ClassFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets LayoutParams from parent when parent is non-null, but is attached only by
        // the addView below.
        View root = inflater.inflate(2131492919, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
