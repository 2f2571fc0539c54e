package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps no root field and has no getRoot or inflate, so the caller must hold on to the root it
 * passed to bind.
 */
public final class ImagePairBinding {
    public final ImageView imageView;

    public final ImageView secondImageView;

    public final TextView valueText;

    // The root layout and the title view are required but not kept.
    public ImagePairBinding(ConstraintLayout rootView, ImageView image1, ImageView image2, TextView titleText, TextView valueText) {
        this.imageView = image1;
        this.secondImageView = image2;
        this.valueText = valueText;
    }

    public static ImagePairBinding bind(View rootView) {
        // All four views are required; the first missing one is named in the exception.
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
                        // The root is still cast, so it must be a ConstraintLayout.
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
