/*
 * Inflates or binds a LinearLayout item made of one image and one text view. inflate creates the
 * tree from a fixed layout resource and hands it to bind. bind requires both children and throws
 * with the name of the first missing one, so a returned binding always has both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemIconBinding2 {
    public final LinearLayout rootView;
    public final ImageView iconImage;
    public final TextView titleText;

    public ItemIconBinding2(LinearLayout rootView, ImageView iconImage, TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemIconBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIconBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off so the parent only sets layout parameters; attachToParent true
        // then calls addView and needs a non-null parent.
        View root = inflater.inflate(2131493138, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIconBinding2 bind(View rootView) {
        // id is set before each lookup so the exception names the image's ID if it is missing, or
        // the text's ID if only the text is.
        int id = 2131296784;
        ImageView iconImage = rootView.findViewById(2131296784);
        if (iconImage != null) {
            id = 2131297794;
            TextView titleText = rootView.findViewById(2131297794);
            if (titleText != null) {
                // The cast to LinearLayout comes after both lookups, so a root of another class
                // throws ClassCastException here.
                return new ItemIconBinding2((LinearLayout) rootView, iconImage, titleText);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
