/*
 * Binds an already inflated view whose root is a LinearLayout and checks six required children in
 * order: an image, three linear layouts and two text views. There is no inflate or getRoot here,
 * so the caller supplies the root and keeps its own reference to it. The first missing child ends
 * bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StatusItemBinding {
    public final ImageView iconImage;
    public final LinearLayout containerOne;
    public final LinearLayout containerTwo;
    public final TextView titleText;
    public final TextView subtitleText;

    // The root and the first layout are required by bind() but not kept.
    public StatusItemBinding(LinearLayout rootView, ImageView iconImage, LinearLayout firstLayout, LinearLayout containerOne, LinearLayout containerTwo, TextView titleText, TextView subtitleText) {
        this.iconImage = iconImage;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each lookup runs only after the previous one succeeded. For example, if containerOne is
     * absent, containerTwo and the text views are never searched, and the message names
     * containerOne's ID.
     */
    public static StatusItemBinding bind(View rootView) {
        int id;
        int nextId;
        id = 2131296377;
        ImageView iconImage = rootView.findViewById(id);
        if (iconImage == null) {
            nextId = id;
        } else {
            id = 2131297038;
            LinearLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                nextId = id;
            } else {
                id = 2131297067;
                LinearLayout containerOne = rootView.findViewById(id);
                if (containerOne == null) {
                    nextId = id;
                } else {
                    id = 2131297069;
                    LinearLayout containerTwo = rootView.findViewById(id);
                    if (containerTwo == null) {
                        nextId = id;
                    } else {
                        id = 2131297689;
                        TextView titleText = rootView.findViewById(id);
                        if (titleText == null) {
                            nextId = id;
                        } else {
                            // ReportLayoutBinding requires this same ID as its unittext.
                            id = 2131297710;
                            TextView subtitleText = rootView.findViewById(id);
                            if (subtitleText == null) {
                                nextId = id;
                            } else {
                                // The root is cast to LinearLayout only here, after all six
                                // lookups, so a root of another type throws ClassCastException
                                // rather than the missing-view message.
                                return new StatusItemBinding((LinearLayout) rootView, iconImage, firstLayout, containerOne, containerTwo, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
