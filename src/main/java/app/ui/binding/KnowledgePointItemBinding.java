/*
 * Binds a row root and three children found by id: a progress text, a title text and a video icon.
 * inflate creates the row and hands it to bind, and bind can also wrap a view inflated elsewhere.
 * Lookups stop at the first missing child, and its resource name goes into a NullPointerException.
 * A root that is not a LinearLayout fails the final cast.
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
 * Views of the layout item_recycler_knowledge_point.
 */
public final class KnowledgePointItemBinding {
    public final LinearLayout rootView;

    /**
     * All three fields are final and set once in the constructor, so they always point at the
     * views found during bind.
     */
    public final TextView progressText;
    public final TextView titleText;
    public final ImageView videoIcon;

    public KnowledgePointItemBinding(LinearLayout rootView, TextView progressText, TextView titleText, ImageView videoIcon) {
        this.rootView = rootView;
        this.progressText = progressText;
        this.titleText = titleText;
        this.videoIcon = videoIcon;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static KnowledgePointItemBinding bind(View rootView) {
        int id;
        // Each null result jumps past the return with id left at the failing lookup. That is how
        // the message after the block names the right view without a separate variable per child.
        missingId: {
            id = R.id.progressText;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.titleText_knowledgePointItem;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.videoIcon;
            ImageView videoIcon = rootView.findViewById(id);
            if (videoIcon == null) {
                break missingId;
            }

            return new KnowledgePointItemBinding((LinearLayout) rootView, progressText, titleText, videoIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static KnowledgePointItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KnowledgePointItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the view. Attaching is done below only
        // when asked, and then parent must not be null.
        View root = inflater.inflate(2131493137, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
