/*
 * Inflates or binds a LinearLayout item with an icon and two text views. inflate creates the tree
 * from a fixed layout resource and passes it to bind. bind requires the three children in order
 * and throws naming the first one missing, so each returned binding has every view set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemStatusBinding {
    public final LinearLayout rootView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView valueText;

    public ItemStatusBinding(LinearLayout rootView, ImageView iconImage, TextView titleText, TextView valueText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters; attachment
        // happens below and needs a non-null parent when requested.
        View root = inflater.inflate(2131493139, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStatusBinding bind(View rootView) {
        // id is updated before every lookup so the failure message carries the resource name of
        // the view that was actually absent.
        int id = 2131296732;
        ImageView iconImage = rootView.findViewById(2131296732);
        if (iconImage != null) {
            id = 2131297615;
            TextView titleText = rootView.findViewById(2131297615);
            if (titleText != null) {
                // The last lookup uses the same ID as the last text in ItemInfoBinding and
                // ProgressPanelBinding.
                id = 2131297800;
                TextView valueText = rootView.findViewById(2131297800);
                if (valueText != null) {
                    // The cast to LinearLayout runs after all lookups, so a root of another type
                    // throws ClassCastException instead of the missing-view message.
                    return new ItemStatusBinding((LinearLayout) rootView, iconImage, titleText, valueText);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
