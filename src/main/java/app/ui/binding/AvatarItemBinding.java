/*
 * Holds typed references to the child views of one layout whose root is a RelativeLayout. The
 * inflate methods create that layout and pass its root to bind. bind looks up six required views
 * by ID in a fixed order and either builds the binding or throws naming the first ID it could not
 * find. Five of the six views can also be reached under a second field name, so two names can lead
 * to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarItemBinding {
    public final RelativeLayout rootView;

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final RoundedImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView titleText;
    public final TextView subtitleText;

    // The same views under the names the screen reads.
    public final ImageView backBtn;
    public final TextView nameText;
    public final ImageView pictureImage;
    public final ImageView saveBtn;
    public final TextView timeText;

    /**
     * The aliases are fixed here: backBtn is rightImage, nameText is titleText, pictureImage is
     * leftImage, saveBtn is badgeImage and timeText is subtitleText, while avatarImage has no
     * second name.
     */
    public AvatarItemBinding(RelativeLayout rootView, ImageView leftImage, ImageView rightImage, RoundedImageView avatarImage, ImageView badgeImage, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backBtn = rightImage;
        this.nameText = titleText;
        this.pictureImage = leftImage;
        this.saveBtn = badgeImage;
        this.timeText = subtitleText;
    }

    /**
     * Each lookup runs only if the one before it succeeded. On the first null, nextId takes that
     * ID and control drops out of the nested branches to the throw. findViewById is generic, so a
     * view of the wrong class fails with ClassCastException at the assignment, not with the
     * missing-view message.
     */
    public static AvatarItemBinding bind(View rootView) {
        int id;
        int nextId;
        id = 2131296732;
        ImageView leftImage = rootView.findViewById(id);
        if (leftImage == null) {
            nextId = id;
        } else {
            id = 2131296766;
            ImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                nextId = id;
            } else {
                id = 2131296796;
                RoundedImageView avatarImage = rootView.findViewById(id);
                if (avatarImage == null) {
                    nextId = id;
                } else {
                    id = 2131296807;
                    ImageView badgeImage = rootView.findViewById(id);
                    if (badgeImage == null) {
                        nextId = id;
                    } else {
                        id = 2131297694;
                        TextView titleText = rootView.findViewById(id);
                        if (titleText == null) {
                            nextId = id;
                        } else {
                            id = 2131297798;
                            TextView subtitleText = rootView.findViewById(id);
                            if (subtitleText == null) {
                                nextId = id;
                            } else {
                                return new AvatarItemBinding((RelativeLayout) rootView, leftImage, rightImage, avatarImage, badgeImage, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its resource name, so the message shows a name rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AvatarItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AvatarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind needs,
        // while the parent can still supply layout parameters. The view is then added by hand, so
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(2131492973, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
