/*
 * Holds typed references to a list, a refresh layout and a nested ImagePairBinding found under a
 * LinearLayout root. inflate builds the hierarchy and passes its root to bind, which can also wrap
 * an existing root. bind runs three lookups in order and throws on the first that finds nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelratix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the layout activity_more_knowledge.
 */
public final class ActivityMoreKnowledgeBinding {
    public final LinearLayout rootView;

    /**
     * Declared as ListView despite its name; bind accepts only a ListView or subclass at
     * R.id.recyclerView and throws ClassCastException for any other type.
     */
    public final ListView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ImagePairBinding toolbar;

    /**
     * Stores its arguments unchecked; only bind ensures the looked-up views are non-null.
     */
    public ActivityMoreKnowledgeBinding(LinearLayout rootView, ListView recyclerView, SmartRefreshLayout refreshLayout, ImagePairBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityMoreKnowledgeBinding bind(View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was absent.
        int id;
        // A failed check breaks past the return; for example, a missing refreshLayout leaves the
        // nested binding unbuilt.
        missingId: {
            id = R.id.recyclerView;
            ListView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The nested binding is built only after the list and refresh layout are found.
            id = 2131296954;
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            ImagePairBinding toolbar = ImagePairBinding.bind(toolbarView);

            return new ActivityMoreKnowledgeBinding((LinearLayout) rootView, recyclerView, refreshLayout, toolbar);
        }
        // getResourceName gives the package:type/name form for the message, or throws
        // Resources.NotFoundException for an ID the resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMoreKnowledgeBinding inflate(LayoutInflater inflater) {
        // Without a parent, root layout parameters from the XML are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityMoreKnowledgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching happens below.
        View root = inflater.inflate(2131492965, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
