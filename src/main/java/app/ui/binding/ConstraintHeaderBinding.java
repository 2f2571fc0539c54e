/*
 * Gives typed access to the four children of a header whose root is a ConstraintLayout, so callers
 * look each view up by id once instead of on every use. bind searches for image, is_using,
 * sub_title and title in that order and stops at the first one it cannot find. The exception then
 * carries that id's resource name, so a layout missing both is_using and title reports is_using.
 * When all four are found, the root itself is cast and kept as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelratix.student.R;

public final class ConstraintHeaderBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView isUsing;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    public ConstraintHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ImageView isUsing, @NonNull TextView subTitle, @NonNull TextView title) {
        this.root = rootView;
        this.image = image;
        this.isUsing = isUsing;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Works on an already inflated view, because this class has no inflate method and callers must
     * supply the view.
     */
    @NonNull
    public static ConstraintHeaderBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.is_using;
            ImageView isUsing = rootView.findViewById(id);
            if (isUsing == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after all four children were found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException, not with the missing-view
            // message.
            return new ConstraintHeaderBinding((ConstraintLayout) rootView, image, isUsing,
                    subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
