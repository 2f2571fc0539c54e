/*
 * Inflates list_layout and binds a list screen: a footer ImagePairBinding, a header
 * TitleBarBinding2, a ListView, a list_layout container and a list_empty text view. bind walks
 * these ids in order and throws naming the first absent one. Nested bindings throw their own
 * errors from inside their bind calls. The empty-state text and the title bar are also exposed as
 * emptyText and titleBar. Those aliases point at the same objects as listEmpty and header.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.R;

public final class ListLayoutBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImagePairBinding footer;

    @NonNull
    public final TitleBarBinding2 header;

    @NonNull
    public final ListView list;

    @NonNull
    public final TextView listEmpty;

    // The same views under the names the screen reads.
    public final TextView emptyText;
    public final TitleBarBinding2 titleBar;

    /**
     * The fields are root, footer, header, list and listEmpty plus their two aliases; the
     * listLayout argument is not assigned to any of them.
     */
    public ListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImagePairBinding footer,
            @NonNull TitleBarBinding2 header, @NonNull ListView list,
            @NonNull LinearLayout listLayout, @NonNull TextView listEmpty) {
        this.root = rootView;
        this.footer = footer;
        this.header = header;
        this.list = list;
        this.listEmpty = listEmpty;
        this.emptyText = listEmpty;
        this.titleBar = header;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            id = R.id.footer;
            View footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            // The footer view is bound before the header lookup, so a bad footer stops bind before
            // the header is checked.
            ImagePairBinding footerBinding = ImagePairBinding.bind(footer);

            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Unlike the footer, the header view is bound with TitleBarBinding2, so it must hold
            // whatever views that binding requires.
            TitleBarBinding2 headerBinding = TitleBarBinding2.bind(header);

            id = R.id.list;
            ListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // list_layout has to be found for bind to reach list_empty and return.
            id = R.id.list_layout;
            LinearLayout listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.list_empty;
            TextView listEmpty = rootView.findViewById(id);
            if (listEmpty == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. The argument order follows the lookup order,
            // not the field order.
            return new ListLayoutBinding((LinearLayout) rootView, footerBinding, headerBinding,
                    list, listLayout, listEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
