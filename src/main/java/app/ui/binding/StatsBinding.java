/*
 * Binds a LinearLayout that holds seven TextViews. inflate builds the tree, and bind finds them by
 * id in a fixed order, and all seven must exist. The constructor keeps tv2 and tv4 through tv7,
 * each also under a name the screen reads. A missing view ends binding with a NullPointerException
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StatsBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    // The same views under the names the screen reads.
    public final TextView originalPriceView;
    public final TextView priceView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;

    public StatsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
            @NonNull TextView tv6, @NonNull TextView tv7) {
        this.rootView = rootView;
        this.tv2 = tv2;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        // Aliases: titleView is tv2, subtitleView is tv4, priceView is tv5, statusView is tv6 and
        // originalPriceView is tv7. Writing through either name changes the same TextView.
        this.originalPriceView = tv7;
        this.priceView = tv5;
        this.statusView = tv6;
        this.subtitleView = tv4;
        this.titleView = tv2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root for bind. When attachToParent is true, the
        // parent must be non-null.
        View root = inflater.inflate(2131493126, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // The lookups run tv1 through tv7. For example, with tv1 to tv4 present and tv5 absent, id
        // still holds the fifth id when the block is left.
        missingId: {
            id = 2131297642;
            TextView tv1 = (TextView) rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = 2131297643;
            TextView tv2 = (TextView) rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = 2131297772;
            TextView tv3 = (TextView) rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = 2131297775;
            TextView tv4 = (TextView) rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = 2131297776;
            TextView tv5 = (TextView) rootView.findViewById(id);
            if (tv5 == null) {
                break missingId;
            }

            id = 2131297803;
            // The same id is bound as tvThird in GridSectionBinding. Each binding searches only
            // below its own root, so the two do not clash.
            TextView tv6 = (TextView) rootView.findViewById(id);
            if (tv6 == null) {
                break missingId;
            }

            id = 2131297814;
            TextView tv7 = (TextView) rootView.findViewById(id);
            if (tv7 == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the layout.
            return new StatsBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4, tv5, tv6, tv7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
