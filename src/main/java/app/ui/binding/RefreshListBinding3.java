/*
 * Binds a layout with a LinearLayout root that holds a header, an included title bar, a
 * RecyclerView and a SmartRefreshLayout. bind builds a TitleBarBinding2 from the header and an
 * ImagePairBinding from the include as each is found, then requires the two list views. The first
 * missing ID ends it with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 {
    public final LinearLayout rootView;

    public final ImagePairBinding titleBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout123;

    // The same views under the names the screen reads.
    public final SmartRefreshLayout refreshLayout;

    /**
     * titleBar receives the ImagePairBinding, and refreshLayout123 and refreshLayout both receive
     * the same SmartRefreshLayout.
     */
    public RefreshListBinding3(LinearLayout rootView, TitleBarBinding2 titleBar, ImagePairBinding titleBarBinding, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.titleBar = titleBarBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout123 = refreshLayout;
        this.refreshLayout = refreshLayout;
    }

    public static RefreshListBinding3 bind(View rootView) {
        int id;
        int nextId;
        String missingId;
        id = 2131296947;
        View headerView = rootView.findViewById(id);
        if (headerView == null) {
            nextId = id;
        } else {
            // Runs as soon as the header is found, so a failure inside TitleBarBinding2.bind ends
            // this method before the include, the list or the refresh layout is checked.
            TitleBarBinding2 titleBar = TitleBarBinding2.bind(headerView);
            id = 2131296954;
            View includeView = rootView.findViewById(id);
            if (includeView == null) {
                nextId = id;
            } else {
                ImagePairBinding titleBarBinding = ImagePairBinding.bind(includeView);
                // This is the same ID that EmptyRecyclerBinding looks up for its RecyclerView.
                id = 2131297323;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView == null) {
                    nextId = id;
                } else {
                    id = 2131297334;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout == null) {
                        nextId = id;
                    } else {
                        // The root cast is last, so a root that is not a LinearLayout is reported
                        // as ClassCastException only after all four children exist.
                        return new RefreshListBinding3((LinearLayout) rootView, titleBar, titleBarBinding, recyclerView, refreshLayout);
                    }
                }
            }
        }
        missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RefreshListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(2131492943, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
