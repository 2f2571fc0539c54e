/*
 * Binds a layout whose LinearLayout root holds a required RecyclerView and a required TextView.
 * inflate creates the layout and passes its root to bind, which checks the two in that order and
 * throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyRecyclerBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public EmptyRecyclerBinding(LinearLayout rootView, RecyclerView recyclerView, TextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * If the RecyclerView is missing, the TextView is never looked up, so the message names the
     * first missing ID in lookup order.
     */
    public static EmptyRecyclerBinding bind(View rootView) {
        int id;
        int nextId;
        id = 2131297323;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            nextId = id;
        } else {
            id = 2131297633;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                nextId = id;
            } else {
                // The root cast comes last, so a root of another type fails with
                // ClassCastException only after both children are found.
                return new EmptyRecyclerBinding((LinearLayout) rootView, recyclerView, emptyText);
            }
        }
        String missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EmptyRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(2131493095, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
