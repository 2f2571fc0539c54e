/*
 * Holds direct references to a card's image, title and price views, whose root is a LinearLayout.
 * The static bind method builds the object from a view tree the caller has already inflated; there
 * is no inflate method here, so that tree must contain all three ids.
 */
package app.student.main.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the goods card included in activity_mall_confirm: image, title and price.
 */
public final class MallGoodsCardBinding {
    /**
     * The cast root, kept so callers can attach or show the card without looking it up again.
     */
    public final LinearLayout rootView;

    public final ImageView goodsImage;
    public final TextView goodsTitle;
    public final TextView goodsPrice;

    public MallGoodsCardBinding(LinearLayout rootView, ImageView goodsImage, TextView goodsTitle, TextView goodsPrice) {
        this.rootView = rootView;
        this.goodsImage = goodsImage;
        this.goodsTitle = goodsTitle;
        this.goodsPrice = goodsPrice;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static MallGoodsCardBinding bind(View rootView) {
        // Each lookup stores its id here before calling findViewById, so a break names the view
        // that was null. For example, if the image is found but the title is absent, id equals
        // R.id.goodsTitle when control reaches the throw.
        int id;
        missingId: {
            id = R.id.goodsImage;
            ImageView goodsImage = rootView.findViewById(id);
            if (goodsImage == null) {
                break missingId;
            }

            id = R.id.goodsTitle;
            TextView goodsTitle = rootView.findViewById(id);
            if (goodsTitle == null) {
                break missingId;
            }

            id = R.id.goodsPrice;
            TextView goodsPrice = rootView.findViewById(id);
            if (goodsPrice == null) {
                break missingId;
            }

            // Reached only when all three lookups return non-null views; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new MallGoodsCardBinding((LinearLayout) rootView, goodsImage, goodsTitle, goodsPrice);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
