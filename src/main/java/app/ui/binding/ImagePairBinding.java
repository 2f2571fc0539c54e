/*
 * Finds two images and two text views inside a ConstraintLayout and stores each view under several
 * field names, so one binding serves callers that read different names for the same view. bind
 * looks the four children up in a fixed order and throws naming the first one missing. The
 * constructor then copies each argument into all of its alias fields, so aliases of one view are
 * always the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The title bar (layout_titlebar): back button, title, right text and right icon. Has no inflate;
 * it is bound through the include that holds it. Screens name the same views differently, so each
 * view is also kept under the names they read.
 */
public final class ImagePairBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final ImageView secondImageView;

    public final TextView valueText;

    /**
     * All seven back aliases hold the constructor's first image, the view bind fetches first.
     */
    public final ImageView backButton;
    public final ImageView back;
    public final ImageView backImage;
    public final ImageView backBtn;
    public final ImageView backView;
    public final ImageView ivBack;
    public final ImageView ibLeft;
    /**
     * The three title aliases are filled from the constructor's valueText argument, which is the
     * view at the fourth ID bind looks up, not from its titleText argument.
     */
    public final TextView titleText;
    public final TextView title;
    public final TextView tvTitle;
    /**
     * The four right-text aliases are filled from the constructor's titleText argument, which is
     * the view at bind's third ID.
     */
    public final TextView actionText;
    public final TextView tvRight;
    public final TextView rightText;
    public final TextView filterText;
    /**
     * rightIcon and detail both hold the second image, bind's second lookup, the same object as
     * secondImageView.
     */
    public final ImageView rightIcon;
    public final ImageView detail;

    public ImagePairBinding(ConstraintLayout rootView, ImageView image1, ImageView image2, TextView titleText, TextView valueText) {
        this.rootView = rootView;
        this.imageView = image1;
        this.secondImageView = image2;
        this.valueText = valueText;
        this.backButton = image1;
        this.back = image1;
        this.backImage = image1;
        this.backBtn = image1;
        this.backView = image1;
        this.ivBack = image1;
        this.ibLeft = image1;
        this.titleText = valueText;
        this.title = valueText;
        this.tvTitle = valueText;
        this.actionText = titleText;
        this.tvRight = titleText;
        this.rightText = titleText;
        this.filterText = titleText;
        this.rightIcon = image2;
        this.detail = image2;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImagePairBinding bind(View rootView) {
        // id tracks the lookup in progress so the exception names the missing view.
        // CardImageBinding.bind checks the same four IDs in the same order.
        int id = 2131296766;
        ImageView image1 = rootView.findViewById(2131296766);
        if (image1 != null) {
            id = 2131296831;
            ImageView image2 = rootView.findViewById(2131296831);
            if (image2 != null) {
                id = 2131297746;
                TextView titleText = rootView.findViewById(2131297746);
                if (titleText != null) {
                    id = 2131297800;
                    TextView valueText = rootView.findViewById(2131297800);
                    if (valueText != null) {
                        // Arguments are passed in lookup order, so the third view found lands in
                        // the titleText parameter and the fourth in valueText.
                        return new ImagePairBinding((ConstraintLayout) rootView,image1,image2,titleText,valueText);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
