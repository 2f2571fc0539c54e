/*
 * Holds typed views for one layout with an EditText, several TextViews and two nested bindings.
 * inflate() builds the layout from its resource and passes its root to bind(), which finds every
 * required view by ID in a fixed order, wraps the nested views in their binding classes and
 * constructs the instance; the first missing view stops binding with an exception naming its
 * resource.
 */
package app.student.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ImagePairBinding;
import com.pelratix.student.R;

/**
 * Views of the layout activity_mall_confirm.
 */
public final class MallConfirmBinding {
    /**
     * Layout root, cast to LinearLayout by bind() and returned by getRoot().
     */
    public final LinearLayout rootView;

    public final LinearLayout addressLayout;
    public final TextView addressText;
    public final TextView confirmButton;
    /**
     * Nested binding over the view found for the goods card, built by MallGoodsCardBinding.bind().
     */
    public final MallGoodsCardBinding goodsCard;
    public final TextView receiverText;
    public final EditText remarkInput;
    public final ImagePairBinding titleBar;

    public MallConfirmBinding(LinearLayout rootView, LinearLayout addressLayout, TextView addressText, TextView confirmButton, MallGoodsCardBinding goodsCard, TextView receiverText, EditText remarkInput, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.addressText = addressText;
        this.confirmButton = confirmButton;
        this.goodsCard = goodsCard;
        this.receiverText = receiverText;
        this.remarkInput = remarkInput;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static MallConfirmBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the ID that was missing.
        int id;
        // A break exits to the throw after the block; only a full pass returns.
        missingId: {
            id = R.id.addressLayout;
            LinearLayout addressLayout = rootView.findViewById(id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.addressText;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.goodsCard;
            View goodsCardView = rootView.findViewById(id);
            if (goodsCardView == null) {
                break missingId;
            }
            // Reached only with a non-null view, since the check above breaks out first.
            MallGoodsCardBinding goodsCard = MallGoodsCardBinding.bind(goodsCardView);

            id = R.id.receiverText;
            TextView receiverText = rootView.findViewById(id);
            if (receiverText == null) {
                break missingId;
            }

            id = R.id.remarkInput;
            EditText remarkInput = rootView.findViewById(id);
            if (remarkInput == null) {
                break missingId;
            }

            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The view given to bind() must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new MallConfirmBinding((LinearLayout) rootView, addressLayout, addressText, confirmButton, goodsCard, receiverText, remarkInput, titleBar);
        }
        // Resource name of the missing ID, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and leaves the root unattached.
     */
    public static MallConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static MallConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the layout's own root comes back and parent only
        // supplies layout params.
        View root = inflater.inflate(2131492961, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
