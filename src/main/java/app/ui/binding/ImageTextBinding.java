/*
 * Binds an image-and-text layout. inflate creates the tree from its layout resource and passes the
 * root to bind, which finds the ImageView, the RelativeLayout and the TextView by id. Each child
 * is also exposed under a second name, and a missing child aborts binding with a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageTextBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView tvName;

    // The same views under the names the screen reads.
    public final RelativeLayout container;
    public final ImageView iconView;
    public final TextView titleView;

    public ImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull RelativeLayout layout, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layout = layout;
        this.tvName = tvName;
        // container, iconView and titleView are the same objects as layout, ivIcon and tvName, so
        // either name reaches the same view.
        this.container = layout;
        this.iconView = ivIcon;
        this.titleView = tvName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the returned view is the layout root that bind casts.
        // Attaching happens afterwards through addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(2131493089, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Looks up each required child; a missing one breaks out with its id.
        int id;
        // The lookup order decides which id a failure reports. With the icon present but the
        // RelativeLayout absent, id holds the second id when the block is left.
        missingId: {
            id = 2131296847;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = 2131297352;
            RelativeLayout layout = (RelativeLayout) rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = 2131297796;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // This cast requires the layout's top element to be a LinearLayout.
            return new ImageTextBinding((LinearLayout) rootView, ivIcon, layout, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
