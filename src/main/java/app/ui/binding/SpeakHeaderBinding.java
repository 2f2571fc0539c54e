/*
 * Binds a root holding a duration TextView and an icon ImageView, found by id in that order.
 * inflate builds the view from a fixed layout resource and passes it to bind. If a child is
 * missing, bind throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout layout_footview_no_speaking.
 */
public final class SpeakHeaderBinding {
    public final LinearLayout rootView;

    /**
     * Uses the same id as the duration text in the task video row, so both bindings find their
     * child under one id constant.
     */
    public final TextView durationText;
    public final ImageView iconImage;

    public SpeakHeaderBinding(LinearLayout rootView, TextView durationText, ImageView iconImage) {
        this.rootView = rootView;
        this.durationText = durationText;
        this.iconImage = iconImage;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static SpeakHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.durationText;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            // Reached only after the duration text is found, so a root missing both reports the
            // duration id.
            id = R.id.iconImage;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            return new SpeakHeaderBinding((LinearLayout) rootView, durationText, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SpeakHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpeakHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the addView call below decides attachment; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131493191, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
