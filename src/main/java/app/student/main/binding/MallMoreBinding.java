/*
 * Binds the views of a goods list screen: a category button, a sort button and its anchor view, a
 * RecyclerView, and two included sub-layouts wrapped in their own binding classes. inflate builds
 * the tree from a layout resource and hands its root to bind; callers that already hold an
 * inflated tree can call bind directly. bind finds each view by id and stops at the first one that
 * is missing. All fields are final and set once by the constructor, so a binding keeps pointing at
 * the tree it was built from.
 */
package app.student.main.binding;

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
 * Views of the layout activity_mall_more.
 */
public final class MallMoreBinding {
    public final LinearLayout rootView;

    public final TextView categoryButton;
    /**
     * emptyLayout and titleBar are bindings for included sub-layouts rather than raw views; their
     * inner views come from the nested bind calls below.
     */
    public final TitleBarBinding2 emptyLayout;
    public final RecyclerView goodsList;
    public final View sortAnchor;
    public final TextView sortButton;
    public final ImagePairBinding titleBar;

    public MallMoreBinding(LinearLayout rootView, TextView categoryButton, TitleBarBinding2 emptyLayout, RecyclerView goodsList, View sortAnchor, TextView sortButton, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.categoryButton = categoryButton;
        this.emptyLayout = emptyLayout;
        this.goodsList = goodsList;
        this.sortAnchor = sortAnchor;
        this.sortButton = sortButton;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static MallMoreBinding bind(View rootView) {
        // Declared outside the labeled block so the code after the block can read the id of the
        // lookup that failed.
        int id;
        missingId: {
            id = R.id.categoryButton;
            TextView categoryButton = rootView.findViewById(id);
            if (categoryButton == null) {
                break missingId;
            }

            // A literal id is used instead of an R.id field. The same literal serves as the
            // emptyLayout id in ActivityDiagnoseInfoBinding and ActivityDiagnoseListBinding.
            id = 2131296947;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // The nested bind runs only after its container was found. Any exception it throws is
            // not caught here, so it reaches the caller in place of the missing-view message.
            TitleBarBinding2 emptyLayout = TitleBarBinding2.bind(emptyLayoutView);

            id = R.id.goodsList;
            RecyclerView goodsList = rootView.findViewById(id);
            if (goodsList == null) {
                break missingId;
            }

            id = R.id.sortAnchor;
            View sortAnchor = rootView.findViewById(id);
            if (sortAnchor == null) {
                break missingId;
            }

            id = R.id.sortButton;
            TextView sortButton = rootView.findViewById(id);
            if (sortButton == null) {
                break missingId;
            }

            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The root is cast only after every lookup has passed; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new MallMoreBinding((LinearLayout) rootView, categoryButton, emptyLayout, goodsList, sortAnchor, sortButton, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent is given, so nothing is attached and the inflater has no parent from which to
     * build layout params for the root.
     */
    public static MallMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static MallMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater build the root's layout
        // params from parent, and it makes inflate return the layout root itself rather than
        // parent.
        View root = inflater.inflate(2131492964, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
