/*
 * Inflates recycler_layout and binds a LinearLayout root containing a status section, two
 * ImagePairBinding sections and a RecyclerView. bind resolves status, footer, header and recycler
 * in that order. Each nested binding is built as soon as its view is found, so a failure inside
 * one stops the remaining lookups. The fields expose header for the status binding and list for
 * the header section. The footer section and the recycler are reachable as footer and
 * recyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

public final class RecyclerLayoutBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final StatusItemBinding header;

    @NonNull
    public final ImagePairBinding list;

    @NonNull
    public final RecyclerView recycler;

    // The same views under the names the screen reads.
    public final ImagePairBinding footer;
    public final RecyclerView recyclerView;

    /**
     * The arguments come in the order header, footer, list, recycler. recyclerView is the same
     * RecyclerView as recycler.
     */
    public RecyclerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull StatusItemBinding header, @NonNull ImagePairBinding footer,
            @NonNull ImagePairBinding list, @NonNull RecyclerView recycler) {
        this.root = rootView;
        this.header = header;
        this.list = list;
        this.recycler = recycler;
        this.footer = footer;
        this.recyclerView = recycler;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so attachToParent set to true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // The view with id status is bound as the StatusItemBinding header. The view with id
            // header becomes the ImagePairBinding list.
            id = R.id.status;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // StatusItemBinding.bind runs before the footer lookup, so an error inside the status
            // section is reported before any footer problem.
            StatusItemBinding headerBinding = StatusItemBinding.bind(header);

            // R.id.footer is required. If it is missing, or ImagePairBinding.bind rejects it, bind
            // throws before the later lookups.
            id = R.id.footer;
            View footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            ImagePairBinding footerBinding = ImagePairBinding.bind(footer);

            id = R.id.header;
            View list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            // This nested binding is stored in the list field, while the status binding goes to
            // header.
            ImagePairBinding listBinding = ImagePairBinding.bind(list);

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws after all four lookups succeed.
            return new RecyclerLayoutBinding((LinearLayout) rootView, headerBinding, footerBinding,
                    listBinding, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
