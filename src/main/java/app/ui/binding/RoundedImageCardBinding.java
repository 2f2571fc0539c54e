/*
 * Inflates rounded_image_card and binds a RoundedImageView avatar and four TextViews inside a
 * LinearLayout root. bind checks avatar, caption, subtitle, tag and headline in that order and
 * throws for the first missing one. The tag text is also exposed as badge, so both names refer to
 * one view. Callers inflate once and use getRoot to attach the card.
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

public final class RoundedImageCardBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    // The same views under the names the screen reads.
    public final TextView badge;

    /**
     * Arguments match the fields of the same name. The only extra assignment is the badge alias.
     */
    public RoundedImageCardBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView caption,
            @NonNull TextView subtitle, @NonNull TextView tag, @NonNull TextView title) {
        this.root = rootView;
        this.avatar = avatar;
        this.caption = caption;
        this.subtitle = subtitle;
        this.tag = tag;
        this.title = title;
        // badge and tag are the same TextView, so changes through either name affect one view.
        this.badge = tag;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoundedImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the card root is returned detached, ready to be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundedImageCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rounded_image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedImageCardBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // The avatar has to be a RoundedImageView from the roundedimageview library, or the
            // typed assignment throws ClassCastException.
            id = R.id.avatar;
            RoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = rootView.findViewById(id);
            if (tag == null) {
                break missingId;
            }

            // The view with id headline is stored in the title field.
            id = R.id.headline;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and runs only after all five views were found.
            return new RoundedImageCardBinding((LinearLayout) rootView, avatar, caption, subtitle,
                    tag, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
