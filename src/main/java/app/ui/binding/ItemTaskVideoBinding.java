/*
 * Binds a row root and its two TextViews, a duration and a title, which bind looks up by id in
 * that order. inflate builds the row from a fixed layout resource and passes it to bind, and bind
 * also accepts an existing view. The first child that is not found ends bind with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_task_result_video.
 */
public final class ItemTaskVideoBinding {
    public final LinearLayout rootView;

    public final TextView durationText;
    public final TextView titleText;

    public ItemTaskVideoBinding(LinearLayout rootView, TextView durationText, TextView titleText) {
        this.rootView = rootView;
        this.durationText = durationText;
        this.titleText = titleText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemTaskVideoBinding bind(View rootView) {
        int id;
        missingId: {
            // Looked up first, so when both children are absent the message names this id, not the
            // title's.
            id = R.id.durationText;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.titleText_itemTaskVideo;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemTaskVideoBinding((LinearLayout) rootView, durationText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemTaskVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTaskVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and only on
        // request, so a row returned for a list stays detached.
        View root = inflater.inflate(2131493152, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
