/*
 * Binds the views of an exchange detail screen: the item image, name and price, a state label, a
 * creation time label, express code and express name rows each with a text and a line view, a
 * remark row and text, and an included title bar with its own binding. inflate creates the tree
 * and hands it to bind, which looks the fourteen entries up one by one and aborts at the first
 * that is missing. Rows and their line views are exposed as separate fields, so callers can act on
 * a row and its line independently.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_exchange_detail.
 */
public final class ActivityExchangeDetailBinding {
    public final LinearLayout rootView;

    public final TextView createTimeText;
    /**
     * The two line fields are typed as plain View, so any view class under their ids is accepted.
     */
    public final View expressCodeLine;
    public final LinearLayout expressCodeRow;
    public final TextView expressCodeText;
    public final View expressNameLine;
    public final LinearLayout expressNameRow;
    public final TextView expressNameText;
    public final ImageView itemImage;
    public final TextView itemNameText;
    public final TextView priceText;
    /**
     * The remark row is a LinearLayout separate from remarkText, so the row and its text can be
     * handled separately.
     */
    public final LinearLayout remarkRow;
    public final TextView remarkText;
    public final TextView stateText;
    public final ImagePairBinding titleBar;

    public ActivityExchangeDetailBinding(LinearLayout rootView, TextView createTimeText, View expressCodeLine, LinearLayout expressCodeRow, TextView expressCodeText, View expressNameLine, LinearLayout expressNameRow, TextView expressNameText, ImageView itemImage, TextView itemNameText, TextView priceText, LinearLayout remarkRow, TextView remarkText, TextView stateText, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.createTimeText = createTimeText;
        this.expressCodeLine = expressCodeLine;
        this.expressCodeRow = expressCodeRow;
        this.expressCodeText = expressCodeText;
        this.expressNameLine = expressNameLine;
        this.expressNameRow = expressNameRow;
        this.expressNameText = expressNameText;
        this.itemImage = itemImage;
        this.itemNameText = itemNameText;
        this.priceText = priceText;
        this.remarkRow = remarkRow;
        this.remarkText = remarkText;
        this.stateText = stateText;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityExchangeDetailBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the exception after the block names the first
        // absent view. For example, if the express code row is missing, the message names
        // R.id.expressCodeRow even if later views are also missing.
        int id;
        missingId: {
            id = R.id.createTimeText;
            TextView createTimeText = rootView.findViewById(id);
            if (createTimeText == null) {
                break missingId;
            }

            // For each express field, the line is looked up before the row and then the text,
            // following the constructor's order.
            id = R.id.expressCodeLine;
            View expressCodeLine = rootView.findViewById(id);
            if (expressCodeLine == null) {
                break missingId;
            }

            id = R.id.expressCodeRow;
            LinearLayout expressCodeRow = rootView.findViewById(id);
            if (expressCodeRow == null) {
                break missingId;
            }

            id = R.id.expressCodeText;
            TextView expressCodeText = rootView.findViewById(id);
            if (expressCodeText == null) {
                break missingId;
            }

            id = R.id.expressNameLine;
            View expressNameLine = rootView.findViewById(id);
            if (expressNameLine == null) {
                break missingId;
            }

            id = R.id.expressNameRow;
            LinearLayout expressNameRow = rootView.findViewById(id);
            if (expressNameRow == null) {
                break missingId;
            }

            id = R.id.expressNameText;
            TextView expressNameText = rootView.findViewById(id);
            if (expressNameText == null) {
                break missingId;
            }

            // itemImage is assigned to an ImageView, so a view of another class under this id
            // throws ClassCastException rather than taking the missing-view path.
            id = R.id.itemImage;
            ImageView itemImage = rootView.findViewById(id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.itemNameText;
            TextView itemNameText = rootView.findViewById(id);
            if (itemNameText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.remarkRow;
            LinearLayout remarkRow = rootView.findViewById(id);
            if (remarkRow == null) {
                break missingId;
            }

            id = R.id.remarkText;
            TextView remarkText = rootView.findViewById(id);
            if (remarkText == null) {
                break missingId;
            }

            id = R.id.stateText;
            TextView stateText = rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            // Only this lookup uses a literal id; the found view is then passed to
            // ImagePairBinding.bind, whose exceptions are not caught here.
            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // Reached only when all fourteen lookups succeed; the root cast is the last check
            // before construction.
            return new ActivityExchangeDetailBinding((LinearLayout) rootView, createTimeText, expressCodeLine, expressCodeRow, expressCodeText, expressNameLine, expressNameRow, expressNameText, itemImage, itemNameText, priceText, remarkRow, remarkText, stateText, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and false, so the returned root is detached and has no layout params
     * from a parent.
     */
    public static ActivityExchangeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityExchangeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView runs only when attachToParent is set, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(2131492934, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
