/*
 * Wraps a layout whose LinearLayout root holds a Banner, a RecyclerView, a SmartRefreshLayout and
 * a nested title bar. An inflate overload builds the tree and hands its root to bind, or bind is
 * called on an existing root. bind looks the four views up by id in a fixed order and throws
 * NullPointerException naming the first one that is absent; otherwise it returns an instance
 * holding them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Views of the layout activity_special_course.
 */
public final class ActivitySpecialCourseBinding {
    public final LinearLayout rootView;

    public final Banner banner;
    public final RecyclerView recyclerView;
    /**
     * Found on its own by id; this binding never checks how it is placed relative to recyclerView.
     */
    public final SmartRefreshLayout refreshLayout;
    public final ImagePairBinding titleBar;

    public ActivitySpecialCourseBinding(LinearLayout rootView, Banner banner, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivitySpecialCourseBinding bind(View rootView) {
        int id;
        // For example, a root holding the banner but no recyclerView breaks out with id equal to
        // R.id.recyclerView, so the message names that view.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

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
            // The nested binding is built before the return, and an exception raised inside it
            // passes out of this method unhandled.
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // A root that is not a LinearLayout fails with ClassCastException here, only after all
            // four lookups have passed.
            return new ActivitySpecialCourseBinding((LinearLayout) rootView, banner, recyclerView, refreshLayout, titleBar);
        }
        // Converts the saved id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivitySpecialCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivitySpecialCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent only for its LayoutParams; attaching, if asked, is
        // done by the addView below.
        View root = inflater.inflate(2131492985, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
