package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Holds the views of R.layout.included_recycler.
 */
public final class IncludedRecyclerBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImagePairBinding list;

    @NonNull
    public final RecyclerView recycler;

    public IncludedRecyclerBinding(@NonNull LinearLayout rootView,
            @NonNull ImagePairBinding header, @NonNull ImagePairBinding list,
            @NonNull RecyclerView recycler) {
        this.root = rootView;
        this.list = list;
        this.recycler = recycler;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludedRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only reads layout params from the parent. Attaching is left to addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.included_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedRecyclerBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // The ImagePairBinding taken from R.id.footer is passed as the header argument. The
            // footer view must exist and bind for bind to succeed.
            id = R.id.footer;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            ImagePairBinding headerBinding = ImagePairBinding.bind(header);

            // The view with id header is bound as a ImagePairBinding and kept as list. Its
            // own bind throws for ids missing inside it.
            id = R.id.header;
            View list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            ImagePairBinding listBinding = ImagePairBinding.bind(list);

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // The root must be a LinearLayout, else this cast throws ClassCastException.
            return new IncludedRecyclerBinding((LinearLayout) rootView, headerBinding, listBinding,
                    recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
