/*
 * Holds direct references to the seven child views of one chart row, plus its LinearLayout root,
 * so callers can reach them without repeated lookups. inflate builds the view tree from a layout
 * resource and hands the root to bind. bind resolves every id through findViewById and either
 * constructs the holder or throws. Once built, a holder cannot be changed, and its fields point
 * into the same tree that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_recycler_chart.
 */
public final class GrowUpChartItemBinding {
    public final LinearLayout rootView;

    /**
     * The bars are typed as plain View, so any view class under these ids satisfies bind. The text
     * fields need a TextView or a subclass, or the assignment in bind fails with
     * ClassCastException.
     */
    public final View contentBar;
    public final TextView contentText;
    public final View leftBar;
    public final TextView leftText;
    public final TextView monthText;
    public final View rightBar;
    public final TextView rightText;

    public GrowUpChartItemBinding(LinearLayout rootView, View contentBar, TextView contentText, View leftBar, TextView leftText, TextView monthText, View rightBar, TextView rightText) {
        this.rootView = rootView;
        this.contentBar = contentBar;
        this.contentText = contentText;
        this.leftBar = leftBar;
        this.leftText = leftText;
        this.monthText = monthText;
        this.rightBar = rightBar;
        this.rightText = rightText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static GrowUpChartItemBinding bind(View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup returned null. The code after the block turns that id into a resource name.
        int id;
        missingId: {
            id = R.id.contentBar;
            View contentBar = rootView.findViewById(id);
            if (contentBar == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.leftBar;
            View leftBar = rootView.findViewById(id);
            if (leftBar == null) {
                break missingId;
            }

            id = R.id.leftText;
            TextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.monthText;
            TextView monthText = rootView.findViewById(id);
            if (monthText == null) {
                break missingId;
            }

            id = R.id.rightBar;
            View rightBar = rootView.findViewById(id);
            if (rightBar == null) {
                break missingId;
            }

            id = R.id.rightText;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a LinearLayout, for
            // example when bind is handed a child view instead of the row root.
            return new GrowUpChartItemBinding((LinearLayout) rootView, contentBar, contentText, leftBar, leftText, monthText, rightBar, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GrowUpChartItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static GrowUpChartItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent even though attachment is deferred lets the inflater build layout params
        // for the root from its XML layout attributes. With a null parent, as from the
        // one-argument overload, those attributes are dropped.
        View root = inflater.inflate(2131493131, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
