package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty view (item_no_data_layout) included at the empty-layout id; it shows a hint text.
 */
public final class TitleBarBinding2 {
    public final LinearLayout rootView;

    public final TextView tvEmpty;
    public final TextView emptyText;
    public final TextView cleanTip;

    public TitleBarBinding2(LinearLayout rootView, TextView tvEmpty) {
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
        this.emptyText = tvEmpty;
        this.cleanTip = tvEmpty;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static TitleBarBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = 2131297750;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new TitleBarBinding2((LinearLayout) rootView, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
