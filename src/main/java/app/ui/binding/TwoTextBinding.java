/*
 * Binds a layout with an included header and two TextViews under a LinearLayout root. inflate
 * builds the tree, and bind finds the header, wraps it in ImagePairBinding, then finds both texts.
 * Each text is also reachable as firstView or secondView. A missing child stops binding with a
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

public final class TwoTextBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImagePairBinding header;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    // The same views under the names the screen reads.
    public final TextView firstView;
    public final TextView secondView;

    public TwoTextBinding(@NonNull LinearLayout rootView, @NonNull ImagePairBinding header,
                           @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.header = header;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        // firstView and secondView are the same objects as tvFirst and tvSecond.
        this.firstView = tvFirst;
        this.secondView = tvSecond;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root that bind casts. The manual
        // addView requires a non-null parent.
        View root = inflater.inflate(2131492938, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // The header comes first. If it is present but tvSecond is absent, the error names the
        // third id.
        missingId: {
            id = 2131296954;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Header bindings resolve before either TextView is looked up.
            ImagePairBinding binding_header = ImagePairBinding.bind(header);

            id = 2131297586;
            TextView tvFirst = (TextView) rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }

            id = 2131297754;
            TextView tvSecond = (TextView) rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }

            return new TwoTextBinding((LinearLayout) rootView, binding_header, tvFirst, tvSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
