/*
 * Binds a layout with a LinearLayout root, a header and a ListView. bind wraps the header view in
 * a TitleBarBinding2 and keeps only that binding, then requires the list. inflate creates the
 * layout unattached, adds it to the parent on request and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

public final class ListPageBinding2 {
    public final LinearLayout rootView;

    public final TitleBarBinding2 headerBinding;
    public final ListView listView;

    public ListPageBinding2(LinearLayout rootView, TitleBarBinding2 headerBinding, ListView listView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.listView = listView;
    }

    public static ListPageBinding2 bind(View rootView) {
        int id;
        int nextId;
        String missingId;
        id = 2131296947;
        // Looked up as a plain View because only the binding built from it is stored, not the view
        // itself.
        View headerView = rootView.findViewById(id);
        if (headerView == null) {
            nextId = id;
        } else {
            // The header view is passed whole to TitleBarBinding2.bind, and any exception thrown
            // there surfaces before the list lookup.
            TitleBarBinding2 headerBinding = TitleBarBinding2.bind(headerView);
            id = 2131296974;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                nextId = id;
            } else {
                // The cast to LinearLayout comes after both lookups, so a root of another type
                // fails with ClassCastException, not with the missing-view message.
                return new ListPageBinding2((LinearLayout) rootView, headerBinding, listView);
            }
        }
        missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListPageBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListPageBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131493054, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
