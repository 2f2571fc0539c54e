/*
 * Binds a section with a RoundedImageView, an included header and three TextViews under a
 * LinearLayout root. inflate builds the tree, and bind finds each child by id, wrapping the header
 * in ImagePairBinding. The image and the texts are also exposed under the names the screen reads.
 * A missing child stops binding with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundImageBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivImage;

    @NonNull
    public final ImagePairBinding header;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    // The same views under the names the screen reads.
    public final RoundedImageView avatarView;
    public final TextView levelView;
    public final TextView nameView;
    public final TextView scoreView;

    public RoundImageBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImage,
            @NonNull ImagePairBinding header, @NonNull TextView tvFirst,
            @NonNull TextView tvSecond, @NonNull TextView tvThird) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.header = header;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        // Aliases: avatarView is ivImage, nameView is tvFirst, scoreView is tvSecond and levelView
        // is tvThird. Setting nameView's text therefore changes tvFirst.
        this.avatarView = ivImage;
        this.levelView = tvThird;
        this.nameView = tvFirst;
        this.scoreView = tvSecond;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that bind gets its root. addView afterwards
        // needs a non-null parent.
        View root = inflater.inflate(2131492909, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundImageBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // The order is image, header, then the three texts. A break leaves id at the first one
        // that was not found.
        missingId: {
            id = 2131296732;
            // The cast to RoundedImageView means a plain ImageView under this id throws
            // ClassCastException instead of the missing-view error.
            RoundedImageView ivImage = (RoundedImageView) rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = 2131296954;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header's nested bindings resolve before any of the TextViews are checked.
            ImagePairBinding binding_header = ImagePairBinding.bind(header);

            id = 2131297577;
            TextView tvFirst = (TextView) rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }

            id = 2131297608;
            TextView tvSecond = (TextView) rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }

            id = 2131297705;
            TextView tvThird = (TextView) rootView.findViewById(id);
            if (tvThird == null) {
                break missingId;
            }

            return new RoundImageBinding((LinearLayout) rootView, ivImage, binding_header, tvFirst,
                    tvSecond, tvThird);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
