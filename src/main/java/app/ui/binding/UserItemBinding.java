/*
 * Binds a layout whose LinearLayout root holds a RoundedImageView, two ImageViews and three
 * TextViews, all required. Only the three-argument inflate exists, so callers always pass a parent
 * and an attach flag. bind looks the six views up in order and throws with the resource name of
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.liteav.demo.play.R;

public final class UserItemBinding {
    public final LinearLayout rootView;

    public final RoundedImageView avatarImage;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView contentText;

    public UserItemBinding(LinearLayout rootView, RoundedImageView avatarImage, ImageView iconImage, ImageView imageView, TextView nameText, TextView timeText, TextView contentText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
    }

    public static UserItemBinding bind(View rootView) {
        int id;
        int nextId;
        // Unlike the other lookups, this ID is read from a constant in an imported class rather
        // than written as a literal, so its value depends on that class. The view under it must be
        // a RoundedImageView, or the assignment throws ClassCastException.
        id = R.id.imageView;
        RoundedImageView avatarImage = rootView.findViewById(id);
        if (avatarImage == null) {
            nextId = id;
        } else {
            id = 2131296812;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                nextId = id;
            } else {
                id = 2131296857;
                ImageView imageView = rootView.findViewById(id);
                if (imageView == null) {
                    nextId = id;
                } else {
                    id = 2131297626;
                    TextView nameText = rootView.findViewById(id);
                    if (nameText == null) {
                        nextId = id;
                    } else {
                        id = 2131297726;
                        TextView timeText = rootView.findViewById(id);
                        if (timeText == null) {
                            nextId = id;
                        } else {
                            id = 2131297800;
                            TextView contentText = rootView.findViewById(id);
                            if (contentText == null) {
                                nextId = id;
                            } else {
                                // The LinearLayout cast happens only after all six lookups
                                // succeed, so a root of another type throws ClassCastException
                                // rather than the missing-view message.
                                return new UserItemBinding((LinearLayout) rootView, avatarImage, iconImage, imageView, nameText, timeText, contentText);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the avatar view is found but the next ImageView is not, nextId is that
        // second ID and the message names it.
        String missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static UserItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout root. A null parent works with
        // false, while true needs a non-null parent for addView.
        View root = inflater.inflate(2131493133, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
