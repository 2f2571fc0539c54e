/*
 * Holds the four child views of one ranking row, an avatar image and three texts, under a
 * LinearLayout root. inflate builds the row from its layout resource and passes it to bind. bind
 * resolves each id and constructs the holder, or throws for the first one that is absent.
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
 * Views of the layout item_grow_up_list_ranking.
 */
public final class ItemCreditsBinding {
    public final LinearLayout rootView;

    public final ImageView avatar;
    public final TextView creditsText;
    public final TextView nameText;
    public final TextView rankText;

    public ItemCreditsBinding(LinearLayout rootView, ImageView avatar, TextView creditsText, TextView nameText, TextView rankText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.creditsText = creditsText;
        this.nameText = nameText;
        this.rankText = rankText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemCreditsBinding bind(View rootView) {
        // For example, if avatar and creditsText resolve but nameText does not, the break leaves
        // id set to R.id.nameText, and rankText is never looked up.
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.creditsText;
            TextView creditsText = rootView.findViewById(id);
            if (creditsText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.rankText;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            // Only the root is cast here. The four children were already type-checked at their
            // assignments above.
            return new ItemCreditsBinding((LinearLayout) rootView, avatar, creditsText, nameText, rankText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemCreditsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ItemCreditsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493094, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same LinearLayout that was inflated or passed to bind. Add it to a container
     * yourself when inflate was called without attaching.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
