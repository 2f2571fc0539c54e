/*
 * Binds a layout with a LinearLayout root that holds a header layout, an included title bar and a
 * ListView. bind finds them in that order and builds an ImagePairBinding from the included view.
 * It throws with the resource name of the first required view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

public final class HeaderListBinding {
    public final LinearLayout rootView;

    public final LinearLayout headerLayout;
    public final ImagePairBinding titleBar;
    public final ListView listView;

    public HeaderListBinding(LinearLayout rootView, LinearLayout headerLayout, ImagePairBinding titleBarBinding, ListView listView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleBar = titleBarBinding;
        this.listView = listView;
    }

    public static HeaderListBinding bind(View rootView) {
        int id;
        int nextId;
        id = 2131296947;
        // The ID looked up here as a LinearLayout is the same one ListPageBinding2 and
        // RefreshListBinding3 hand to TitleBarBinding2.bind. Here it is kept as a view and not
        // bound further.
        LinearLayout headerLayout = rootView.findViewById(id);
        if (headerLayout == null) {
            nextId = id;
        } else {
            id = 2131296954;
            View includeView = rootView.findViewById(id);
            if (includeView == null) {
                nextId = id;
            } else {
                // Bound as soon as it is found, so a failure inside ImagePairBinding.bind ends
                // this method before the list is looked up.
                ImagePairBinding titleBarBinding = ImagePairBinding.bind(includeView);
                id = 2131296974;
                ListView listView = rootView.findViewById(id);
                if (listView == null) {
                    nextId = id;
                } else {
                    return new HeaderListBinding((LinearLayout) rootView, headerLayout, titleBarBinding, listView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HeaderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because the view is added with addView
        // after inflating.
        View root = inflater.inflate(2131492974, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
