/*
 * Wraps a ConstraintLayout-rooted view tree by finding four required children by resource ID. The
 * binding exposes the root and the first image. bind is the only way in and throws when any child
 * is absent, so every binding it returns comes from a tree where all four views exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardImageBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;

    public CardImageBinding(ConstraintLayout rootView, ImageView image1, ImageView secondImageView, TextView titleText, TextView valueText) {
        this.rootView = rootView;
        this.imageView = image1;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardImageBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when a check fails, the exception names the
        // resource that was missing. The four IDs and their order are the same as in
        // ImagePairBinding.bind.
        int id = 2131296766;
        ImageView image11 = rootView.findViewById(2131296766);
        if (image11 != null) {
            id = 2131296831;
            ImageView image2 = rootView.findViewById(2131296831);
            if (image2 != null) {
                id = 2131297746;
                TextView titleText = rootView.findViewById(2131297746);
                if (titleText != null) {
                    id = 2131297800;
                    TextView valueText = rootView.findViewById(2131297800);
                    if (valueText != null) {
                        // The cast runs only after all four lookups succeed, so a root that is not
                        // a ConstraintLayout fails with ClassCastException rather than the
                        // missing-view message.
                        return new CardImageBinding((ConstraintLayout) rootView,image11,image2,titleText,valueText);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
