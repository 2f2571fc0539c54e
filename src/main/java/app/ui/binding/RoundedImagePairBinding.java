/*
 * Inflates rounded_image_pair and binds two RoundedImageViews and three TextViews inside a
 * LinearLayout root. Field names do not follow the ids. The view with id cover is kept as cover,
 * avatar as subtitle, badge as tag and caption, label as title, and detail as avatar. bind checks
 * cover, avatar, badge, label and detail in that order and throws naming the first id missing.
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
import com.pelratix.student.R;

public final class RoundedImagePairBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundedImageView subtitle;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView avatar;

    // The same views under the names the screen reads.
    public final TextView caption;
    public final RoundedImageView cover;

    /**
     * The first RoundedImageView argument, named caption, is stored only as cover. The caption
     * field holds the tag TextView, so caption and tag are one view.
     */
    public RoundedImagePairBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView caption, @NonNull RoundedImageView subtitle,
            @NonNull TextView tag, @NonNull TextView title, @NonNull TextView avatar) {
        this.root = rootView;
        this.subtitle = subtitle;
        this.tag = tag;
        this.title = title;
        this.avatar = avatar;
        this.caption = tag;
        this.cover = caption;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoundedImagePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundedImagePairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached hands bind the layout root. A true attachToParent then calls
        // addView on parent, which must be non-null.
        View root = inflater.inflate(R.layout.rounded_image_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedImagePairBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // Both RoundedImageView lookups come first, so a missing image view is reported before
            // any missing text view.
            id = R.id.cover;
            RoundedImageView caption = rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundedImageView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // The view with id badge becomes tag and, through the constructor, also caption.
            id = R.id.badge;
            TextView tag = rootView.findViewById(id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.label;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The view with id detail is a TextView even though it is stored in the field named
            // avatar.
            id = R.id.detail;
            TextView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws after every lookup passed.
            return new RoundedImagePairBinding((LinearLayout) rootView, caption, subtitle, tag,
                    title, avatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
