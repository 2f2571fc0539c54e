/*
 * Binds a layout that holds an included header and a ListView. inflate builds the tree from its
 * layout resource, and bind looks up both children, wrapping the header in ImagePairBinding. A
 * missing child stops binding with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ListSectionBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImagePairBinding header;

    @NonNull
    public final ListView listView;

    public ListSectionBinding(@NonNull LinearLayout rootView, @NonNull ImagePairBinding header,
                               @NonNull ListView listView) {
        this.rootView = rootView;
        this.header = header;
        this.listView = listView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that bind receives the layout root. When
        // attachToParent is true, the view is added to a parent that must be non-null.
        View root = inflater.inflate(2131492967, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // The header is checked first. If both children are absent, the message names the header's
        // id.
        missingId: {
            id = 2131296954;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // ImagePairBinding.bind runs before the ListView is looked up, so a failure inside the
            // header surfaces first.
            ImagePairBinding binding_header = ImagePairBinding.bind(header);

            id = 2131296974;
            ListView listView = (ListView) rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            return new ListSectionBinding((LinearLayout) rootView, binding_header, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
