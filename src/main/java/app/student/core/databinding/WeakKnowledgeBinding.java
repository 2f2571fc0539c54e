/*
 * Holds typed views for one layout, among them a RecyclerView, a SmartRefreshLayout, an EditText
 * and two nested bindings. inflate() creates the layout from its resource and gives the root to
 * bind(), which finds each required view by ID in a fixed order, wraps the two nested views in
 * their own binding classes and constructs the instance. The first missing view aborts with an
 * exception naming its resource; otherwise every field is set once and stays final.
 */
package app.student.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImagePairBinding;
import app.ui.binding.TitleBarBinding2;
import com.pelratix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the layout activity_weak_knowledge.
 */
public final class WeakKnowledgeBinding {
    /**
     * The layout root, cast to LinearLayout by bind() and returned by getRoot().
     */
    public final LinearLayout rootView;

    /**
     * Nested binding built by TitleBarBinding2.bind() over the view found for it; it is not a view
     * itself.
     */
    public final TitleBarBinding2 emptyLayout;
    /**
     * Typed as plain View, so any view class found under this ID is accepted.
     */
    public final View firstTabIndicator;
    public final LinearLayout firstTabLayout;
    public final TextView firstTabText;
    public final RecyclerView knowledgeList;
    /**
     * Container type from the SmartRefreshLayout library, looked up like the other views.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TextView searchButton;
    public final EditText searchEdit;
    public final View secondTabIndicator;
    public final LinearLayout secondTabLayout;
    public final TextView secondTabText;
    public final TextView timeRangeText;
    public final ImagePairBinding titleBar;

    /**
     * Stores the references unchecked; bind() is what guarantees none is null.
     */
    public WeakKnowledgeBinding(LinearLayout rootView, TitleBarBinding2 emptyLayout, View firstTabIndicator, LinearLayout firstTabLayout, TextView firstTabText, RecyclerView knowledgeList, SmartRefreshLayout refreshLayout, TextView searchButton, EditText searchEdit, View secondTabIndicator, LinearLayout secondTabLayout, TextView secondTabText, TextView timeRangeText, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.firstTabIndicator = firstTabIndicator;
        this.firstTabLayout = firstTabLayout;
        this.firstTabText = firstTabText;
        this.knowledgeList = knowledgeList;
        this.refreshLayout = refreshLayout;
        this.searchButton = searchButton;
        this.searchEdit = searchEdit;
        this.secondTabIndicator = secondTabIndicator;
        this.secondTabLayout = secondTabLayout;
        this.secondTabText = secondTabText;
        this.timeRangeText = timeRangeText;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static WeakKnowledgeBinding bind(View rootView) {
        // Holds the ID of the current lookup; after a break it is the one whose view was missing.
        int id;
        // Breaking out skips the return and reaches the throw; a full pass returns from inside the
        // block.
        missingId: {
            id = 2131296947;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // Built as soon as its view is found, before the remaining lookups run.
            TitleBarBinding2 emptyLayout = TitleBarBinding2.bind(emptyLayoutView);

            id = R.id.firstTabIndicator;
            View firstTabIndicator = rootView.findViewById(id);
            if (firstTabIndicator == null) {
                break missingId;
            }

            id = 2131297034;
            LinearLayout firstTabLayout = rootView.findViewById(id);
            if (firstTabLayout == null) {
                break missingId;
            }

            id = R.id.firstTabText;
            TextView firstTabText = rootView.findViewById(id);
            if (firstTabText == null) {
                break missingId;
            }

            id = R.id.knowledgeList;
            RecyclerView knowledgeList = rootView.findViewById(id);
            if (knowledgeList == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // A view of another class under this ID fails here with ClassCastException, since the
            // result is cast to the variable's type.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131297753;
            TextView searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.secondTabIndicator;
            View secondTabIndicator = rootView.findViewById(id);
            if (secondTabIndicator == null) {
                break missingId;
            }

            id = 2131297041;
            LinearLayout secondTabLayout = rootView.findViewById(id);
            if (secondTabLayout == null) {
                break missingId;
            }

            id = R.id.secondTabText;
            TextView secondTabText = rootView.findViewById(id);
            if (secondTabText == null) {
                break missingId;
            }

            id = 2131297633;
            TextView timeRangeText = rootView.findViewById(id);
            if (timeRangeText == null) {
                break missingId;
            }

            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Reached only after the title bar view was found non-null.
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // Requires the bound root to be a LinearLayout, or the cast throws after all lookups
            // passed.
            return new WeakKnowledgeBinding((LinearLayout) rootView, emptyLayout, firstTabIndicator, firstTabLayout, firstTabText, knowledgeList, refreshLayout, searchButton, searchEdit, secondTabIndicator, secondTabLayout, secondTabText, timeRangeText, titleBar);
        }
        // Names the missing view by resource name, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and leaves the root unattached.
     */
    public static WeakKnowledgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static WeakKnowledgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root even when parent is
        // given; parent then only supplies layout params.
        View root = inflater.inflate(2131492994, parent, false);
        // Attaching by hand happens before bind(), so a failing bind() leaves the view already
        // added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same object as rootView.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
