/*
 * Holds the views of the home screen layout once they are found by id. bind looks up each required
 * view under the given root in a fixed order, throws on the first one absent, and returns them
 * together. inflate builds the layout from its resource and then hands the root to bind. The root
 * must be a LinearLayout, since bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.view.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the layout fragment_home.
 */
public final class HomeBinding {
    public final LinearLayout rootView;

    public final TextView hintText;
    public final WrapRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView schoolNameText;
    public final View topBar;

    public HomeBinding(LinearLayout rootView, TextView hintText, WrapRecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView schoolNameText, View topBar) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.schoolNameText = schoolNameText;
        this.topBar = topBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static HomeBinding bind(View rootView) {
        // Holds the last id looked up, so after a break it names the missing view.
        int id;
        // The labelled block lets each failed lookup jump to the shared error below, skipping the
        // constructor.
        missingId: {
            id = R.id.hintText;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            WrapRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The field schoolNameText is found under the id title_school_name.
            id = R.id.title_school_name;
            TextView schoolNameText = rootView.findViewById(id);
            if (schoolNameText == null) {
                break missingId;
            }

            id = R.id.topBar;
            View topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new HomeBinding((LinearLayout) rootView, hintText, recyclerView, refreshLayout, schoolNameText, topBar);
        }
        // getResourceName gives the full package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false resolves the root's layout params against it without
        // adding the view yet.
        View root = inflater.inflate(2131493051, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when parent is null here.
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
