/*
 * Wraps one inflated layout: its LinearLayout root, a ListView found under R.id.recyclerView, and
 * a nested ImagePairBinding. Callers use inflate, which creates the views, attaches them to the
 * parent if asked, and binds them. They can also call bind on a root they already have. Either
 * way, a missing child stops binding with a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_my_permission.
 */
public final class ActivityMyPermissionBinding {
    public final LinearLayout rootView;

    public final ListView recyclerView;
    public final ImagePairBinding toolbar;

    public ActivityMyPermissionBinding(LinearLayout rootView, ListView recyclerView, ImagePairBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityMyPermissionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            // The view under this id is assigned to a ListView, so a view of another type under
            // that id fails with ClassCastException rather than the missing-view error.
            ListView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // If this second lookup fails, id already holds this value, so the message names it
            // rather than R.id.recyclerView.
            id = 2131296954;
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            ImagePairBinding toolbar = ImagePairBinding.bind(toolbarView);

            return new ActivityMyPermissionBinding((LinearLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMyPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only guides inflation here, and attaching is left to the explicit addView below.
        View root = inflater.inflate(2131492966, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
