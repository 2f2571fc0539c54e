/*
 * Binds a pull-to-refresh list section. inflate builds the tree, and bind finds a title header, a
 * WrapRecyclerView, a SmartRefreshLayout, an empty-state TextView and a plain View by id. The
 * header is wrapped in TitleBarBinding, while the list, the text and the view are each exposed
 * under two names. The first missing child in lookup order aborts binding with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelratix.student.view.WrapRecyclerView;

public final class RefreshListBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding header;

    @NonNull
    public final WrapRecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final View view;

    // The same views under the names the screen reads.
    public final TextView emptyTextView;
    public final View emptyView;
    public final WrapRecyclerView recyclerView;

    public RefreshListBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding header,
            @NonNull WrapRecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvEmpty, @NonNull View view) {
        this.rootView = rootView;
        this.header = header;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
        this.view = view;
        // emptyTextView, emptyView and recyclerView are the same objects as tvEmpty, view and
        // listView. recyclerView is the WrapRecyclerView held in listView, not a second list.
        this.emptyTextView = tvEmpty;
        this.emptyView = view;
        this.recyclerView = listView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind casts its own root. addView then needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131493047, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // Each break leaves id at the failing lookup. For example, a layout lacking only the
        // empty-state text reports the fourth id.
        missingId: {
            id = 2131296937;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // This header is wrapped by TitleBarBinding, unlike the ImagePairBinding
            // headers in the other bindings.
            TitleBarBinding binding_header = TitleBarBinding.bind(header);

            id = 2131297328;
            WrapRecyclerView listView = (WrapRecyclerView) rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = 2131297334;
            // The view found under this id is cast to SmartRefreshLayout, so a view of another
            // type throws ClassCastException instead of the missing-view error.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131297750;
            TextView tvEmpty = (TextView) rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = 2131297896;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout.
            return new RefreshListBinding((LinearLayout) rootView, binding_header, listView,
                    refreshLayout, tvEmpty, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
