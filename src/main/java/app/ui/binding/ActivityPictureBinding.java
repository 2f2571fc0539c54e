/*
 * Holds typed references to a nested ImagePairBinding, a RecyclerView and a SmartRefreshLayout
 * found under a LinearLayout root. inflate builds the hierarchy and hands its root to bind; bind
 * can also wrap an existing root. bind looks the views up in a fixed order and throws with the
 * resource name of the first it cannot find.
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
 * Views of the layout activity_picture.
 */
public final class ActivityPictureBinding {
    public final LinearLayout rootView;

    /**
     * A binding object from ImagePairBinding.bind, not a View; it is created before the other two
     * lookups run.
     */
    public final ImagePairBinding headerBinding;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores its arguments unchecked; non-null views come only from bind.
     */
    public ActivityPictureBinding(LinearLayout rootView, ImagePairBinding headerBinding, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityPictureBinding bind(View rootView) {
        // Holds the ID of the lookup under way, so after a break it still names the failed view.
        int id;
        missingId: {
            id = 2131296954;
            View headerBindingView = rootView.findViewById(id);
            if (headerBindingView == null) {
                break missingId;
            }
            // This nested bind runs before recyclerView and refreshLayout are searched for, so it
            // has already run even when a later lookup fails and bind throws.
            ImagePairBinding headerBinding = ImagePairBinding.bind(headerBindingView);

            id = R.id.recyclerView;
            // findViewById searches rootView and its descendants; a view here that is not a
            // RecyclerView throws ClassCastException instead of breaking.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another type fails only after all three views
            // are found.
            return new ActivityPictureBinding((LinearLayout) rootView, headerBinding, recyclerView, refreshLayout);
        }
        // getResourceName returns the package:type/name form, e.g. a missing refreshLayout gives a
        // message ending in id/refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityPictureBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so root layout parameters from the XML are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityPictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; inflate returns the inflated root because attach is
        // false.
        View root = inflater.inflate(2131492972, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
