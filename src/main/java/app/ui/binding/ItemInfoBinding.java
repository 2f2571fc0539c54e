/*
 * Inflates or binds a LinearLayout item holding three text views. inflate creates the tree from a
 * fixed layout resource and forwards it to bind. bind fetches the three texts in a fixed order and
 * throws naming the first missing one, so every returned binding has all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemInfoBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    public ItemInfoBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout parameters. If attachToParent
        // is true the root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(2131493066, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInfoBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, if the first two texts exist but the
        // third does not, id holds the third ID when the exception is built.
        int id = 2131297625;
        TextView titleText = rootView.findViewById(2131297625);
        if (titleText != null) {
            id = 2131297673;
            TextView subtitleText = rootView.findViewById(2131297673);
            if (subtitleText != null) {
                // This third ID is also the one CardImageBinding and ImagePairBinding fetch last.
                id = 2131297800;
                TextView valueText = rootView.findViewById(2131297800);
                if (valueText != null) {
                    // The root is cast to LinearLayout only after all three lookups succeed;
                    // another root class throws ClassCastException here.
                    return new ItemInfoBinding((LinearLayout) rootView, titleText, subtitleText, valueText);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
