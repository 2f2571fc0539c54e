/*
 * Inflates the edit_search layout and collects its search edit, icon, header section, recycler and
 * hint into final fields. The header child is passed to ImagePairBinding.bind, so this binding
 * holds a nested binding rather than a plain view. bind checks the ids in a fixed order and throws
 * naming the first one that is absent. A failure inside the nested binding comes out of
 * ImagePairBinding.bind instead. Callers inflate once and then reach the views through the fields
 * or through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

public final class EditSearchBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText edit;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImagePairBinding list;

    @NonNull
    public final RecyclerView recycler;

    public EditSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
            @NonNull ImageView icon, @NonNull ImagePairBinding list,
            @NonNull RecyclerView recycler, @NonNull TextView hint) {
        this.root = rootView;
        this.edit = edit;
        this.hint = hint;
        this.icon = icon;
        this.list = list;
        this.recycler = recycler;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must add it
     * to a hierarchy.
     */
    @NonNull
    public static EditSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that bind receives the layout's own root and
        // not the parent. When attachToParent is true the root is added afterwards, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.edit_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditSearchBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            id = R.id.search_edit;
            EditText edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The view with id header is bound as a ImagePairBinding and kept as list. It
            // must hold image, is_using, sub_title and title.
            id = R.id.header;
            View list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            // Runs only once the header view exists. An exception from the nested bind leaves this
            // method before recycler and hint are checked.
            ImagePairBinding listBinding = ImagePairBinding.bind(list);

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. The constructor takes hint
            // last, after recycler, which differs from the field order.
            return new EditSearchBinding((LinearLayout) rootView, edit, icon, listBinding,
                    recycler, hint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
