/*
 * Inflates list_item and binds a LinearLayout root holding two ImagePairBinding sections and a
 * ListView. bind resolves footer, header and list in that order. Each section view must exist and
 * must pass ImagePairBinding.bind before the next lookup runs, so an error in the footer hides any
 * problem further down. Callers read header and list, and use getRoot to attach the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.R;

public final class ListItemBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImagePairBinding header;

    @NonNull
    public final ListView list;

    /**
     * The constructor stores the header binding and the list; the footer binding passed first is
     * not kept in any field.
     */
    public ListItemBinding(@NonNull LinearLayout rootView, @NonNull ImagePairBinding footer,
            @NonNull ImagePairBinding header, @NonNull ListView list) {
        this.root = rootView;
        this.header = header;
        this.list = list;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added to parent by hand, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // R.id.footer must exist and pass ImagePairBinding.bind before the header is looked
            // up, though only header and list are stored.
            id = R.id.footer;
            View footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            ImagePairBinding footerBinding = ImagePairBinding.bind(footer);

            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Errors for ids missing inside the header section come from ImagePairBinding.bind,
            // not from the message at the end of this method.
            ImagePairBinding headerBinding = ImagePairBinding.bind(header);

            id = R.id.list;
            ListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws after every lookup has passed.
            return new ListItemBinding((LinearLayout) rootView, footerBinding, headerBinding, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
