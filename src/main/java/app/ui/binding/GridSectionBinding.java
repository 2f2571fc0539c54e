/*
 * Wraps a grid section layout. inflate builds the view tree from a fixed layout resource and hands
 * its root to bind. bind finds each required child by id and throws a NullPointerException naming
 * the first one that is absent. The result holds the root LinearLayout, the MyGridView, the nested
 * ImagePairBinding for the included header and four TextViews, and each TextView can be reached
 * under two field names. Every field is final, and callers use getRoot to place the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.view.MyGridView;

public final class GridSectionBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MyGridView gridView;

    @NonNull
    public final ImagePairBinding header;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    // The same views under the names the screen reads.
    public final TextView countView;
    public final TextView moreView;
    public final TextView subtitleView;
    public final TextView titleView;

    public GridSectionBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gridView,
            @NonNull ImagePairBinding header, @NonNull LinearLayout layout,
            @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird,
            @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.header = header;
        this.tvFirst = tvFirst;
        this.tvMore = tvMore;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        // The aliases do not follow the tv numbering: countView is tvThird, moreView is tvMore,
        // subtitleView is tvFirst and titleView is tvSecond. Writing through either name changes
        // the same TextView.
        this.countView = tvThird;
        this.moreView = tvMore;
        this.subtitleView = tvFirst;
        this.titleView = tvSecond;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs,
        // instead of the parent. The parent still supplies layout params, and attaching is done
        // afterwards by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131492937, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridSectionBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // A break from this block skips the return and falls to the throw while id still holds the
        // lookup that failed. For example, if the MyGridView is found but the header is absent,
        // the message names the header's id.
        missingId: {
            id = 2131296682;
            MyGridView gridView = (MyGridView) rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = 2131296954;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header is wrapped as soon as it is found, so ImagePairBinding.bind runs before
            // the later ids here are checked, and any exception it throws propagates unchanged.
            ImagePairBinding binding_header = ImagePairBinding.bind(header);

            id = 2131297058;
            LinearLayout layout = (LinearLayout) rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = 2131297786;
            TextView tvFirst = (TextView) rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }

            id = 2131297793;
            TextView tvSecond = (TextView) rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }

            id = 2131297803;
            TextView tvThird = (TextView) rootView.findViewById(id);
            if (tvThird == null) {
                break missingId;
            }

            id = 2131297805;
            TextView tvMore = (TextView) rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException
            // instead of taking the missing-view path.
            return new GridSectionBinding((LinearLayout) rootView, gridView, binding_header, layout,
                    tvFirst, tvSecond, tvThird, tvMore);
        }
        // getResourceName turns the failing numeric id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
