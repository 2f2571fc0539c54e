/*
 * Inflates or binds a LinearLayout list item holding an icon, a nested LinearLayout and two text
 * views. inflate creates the tree from a fixed layout resource and passes it to bind. bind
 * requires all four children in order and throws with the resource name of the first one it cannot
 * find. The resulting binding exposes the root, the icon and the two texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemDetailBinding {
    public final LinearLayout rootView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView valueText;

    public ItemDetailBinding(LinearLayout rootView, ImageView iconImage, LinearLayout viewDetail, TextView titleText, TextView valueText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at inflation; the item is attached
        // afterwards if requested, which needs a non-null parent.
        View root = inflater.inflate(2131493068, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDetailBinding bind(View rootView) {
        // id follows each lookup, so a failure reports the right resource. The second lookup is a
        // required LinearLayout, and a layout without it throws here like any other missing child.
        int id = 2131296791;
        ImageView iconImage = rootView.findViewById(2131296791);
        if (iconImage != null) {
            id = 2131297025;
            LinearLayout viewDetail = rootView.findViewById(2131297025);
            if (viewDetail != null) {
                id = 2131297650;
                TextView titleText = rootView.findViewById(2131297650);
                if (titleText != null) {
                    id = 2131297651;
                    TextView valueText = rootView.findViewById(2131297651);
                    if (valueText != null) {
                        // The root cast to LinearLayout happens after all four lookups, so a wrong
                        // root type throws ClassCastException rather than the missing-view
                        // message.
                        return new ItemDetailBinding((LinearLayout) rootView, iconImage, viewDetail, titleText, valueText);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
