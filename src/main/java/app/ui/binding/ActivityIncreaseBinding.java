/*
 * Holds typed references to the views of one inflated screen, found by ID under a LinearLayout
 * root, plus a nested ImagePairBinding made from one child view. Callers either call inflate,
 * which hands the new root to bind, or pass an existing root straight to bind. bind checks five
 * lookups in a fixed order and throws on the first that finds nothing, so a returned binding holds
 * every looked-up view non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelratix.student.R;

/**
 * Views of the layout activity_increase.
 */
public final class ActivityIncreaseBinding {
    /**
     * Cast from the View given to bind only after all lookups pass, so a root of another type
     * fails with ClassCastException rather than a missing-view message.
     */
    public final LinearLayout rootView;

    public final View btnOk;
    public final RecyclerView menuRecyclerView;
    public final RecyclerView recyclerView;
    /**
     * A binding object built by ImagePairBinding.bind, not a View, so callers go through it to
     * reach the title bar.
     */
    public final ImagePairBinding titleBar;
    public final ViewPager viewPager;

    public ActivityIncreaseBinding(LinearLayout rootView, View btnOk, RecyclerView menuRecyclerView, RecyclerView recyclerView, ImagePairBinding titleBar, ViewPager viewPager) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.menuRecyclerView = menuRecyclerView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityIncreaseBinding bind(View rootView) {
        // Holds the ID of the lookup under way; a break leaves it at the failed ID, which the code
        // after the block reports.
        int id;
        // Each null check breaks out of this labeled block and skips the return, so reaching the
        // code below it always means a view was absent.
        missingId: {
            id = R.id.btn_ok;
            // If a view with this ID exists but is not the declared type, the generic assignment
            // throws ClassCastException instead of breaking.
            View btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.menuRecyclerView;
            RecyclerView menuRecyclerView = rootView.findViewById(id);
            if (menuRecyclerView == null) {
                break missingId;
            }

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

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityIncreaseBinding((LinearLayout) rootView, btnOk, menuRecyclerView, recyclerView, titleBar, viewPager);
        }
        // getResourceName yields the package:type/name form, so a missing viewPager gives a
        // message ending in id/viewPager; an ID unknown to the resources throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityIncreaseBinding inflate(LayoutInflater inflater) {
        // With no parent, layout parameters declared on the root in XML are not turned into
        // LayoutParams, so the caller sets them if needed.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityIncreaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent still supplies the LayoutParams type here even though attaching is left to the
        // step below.
        View root = inflater.inflate(2131492949, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
