/*
 * Holds the views of one list row. Six ids are looked up and stored, and three extra fields alias
 * the same objects: image equals avatar, userName equals nameText, and signTimesText equals
 * daysText. inflate creates the row and delegates to bind, which either constructs the holder from
 * the six views or throws for the first missing id. Setting a property through an alias changes
 * the same view as setting it through its twin.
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
 * Views of the layout item_signin_list.
 */
public final class ItemCheckRankingBinding {
    public final LinearLayout rootView;

    public final ImageView avatar;
    public final ImageView image;
    public final TextView nameText;
    public final TextView userName;
    public final TextView daysText;
    public final TextView signTimesText;
    public final TextView rankText;
    /**
     * badge is typed as plain View, so any view class under R.id.badge satisfies bind.
     */
    public final View badge;
    public final TextView hintText;

    /**
     * The constructor takes seven arguments for ten fields. It fills the three alias fields from
     * avatar, nameText and daysText rather than from separate parameters.
     */
    public ItemCheckRankingBinding(LinearLayout rootView, ImageView avatar, TextView nameText, TextView daysText, TextView rankText, View badge, TextView hintText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.image = avatar;
        this.nameText = nameText;
        this.userName = nameText;
        this.daysText = daysText;
        this.signTimesText = daysText;
        this.rankText = rankText;
        this.badge = badge;
        this.hintText = hintText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemCheckRankingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.daysText;
            TextView daysText = rootView.findViewById(id);
            if (daysText == null) {
                break missingId;
            }

            id = R.id.rankText;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.badge;
            View badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            // hintText is the last lookup, so it is reached only after the five earlier ids have
            // all resolved.
            id = R.id.hintText;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            return new ItemCheckRankingBinding((LinearLayout) rootView, avatar, nameText, daysText, rankText, badge, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Calls the three-argument overload with a null parent and false, so the root is returned
     * detached.
     */
    public static ItemCheckRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ItemCheckRankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493147, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
