/*
 * Inflates texts_with_dividers and binds four TextViews and two plain divider Views inside a
 * LinearLayout root. Field names do not follow the ids. tag is kept as title, summary as subTitle,
 * label as label, title as subLabel, and top and bottom as the two borders. Four of the views have
 * a second name the screen reads. bind throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.R;

public final class TextsWithDividersBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View bottomBorder;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView subLabel;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topBorder;

    // The same views under the names the screen reads.
    public final View divider;
    public final View separator;
    public final TextView subtitle;
    public final TextView value;

    /**
     * The alias fields copy the stored views. divider is bottomBorder, separator is topBorder,
     * subtitle is subTitle and value is subLabel.
     */
    public TextsWithDividersBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title, @NonNull TextView subTitle, @NonNull TextView label,
            @NonNull TextView subLabel, @NonNull View topBorder, @NonNull View bottomBorder) {
        this.root = rootView;
        this.bottomBorder = bottomBorder;
        this.label = label;
        this.subLabel = subLabel;
        this.subTitle = subTitle;
        this.title = title;
        this.topBorder = topBorder;
        this.divider = bottomBorder;
        this.separator = topBorder;
        this.subtitle = subTitle;
        this.value = subLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextsWithDividersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The only inflate overload. When attachToParent is true, parent must be non-null for the
        // later addView.
        View root = inflater.inflate(R.layout.texts_with_dividers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextsWithDividersBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // The view with id tag is stored as title.
            id = R.id.tag;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView subTitleView = rootView.findViewById(id);
            if (subTitleView == null) {
                break missingId;
            }

            id = R.id.label;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            // The view with id title is stored as subLabel and, through the alias, as value, not
            // as the title field.
            id = R.id.title;
            TextView subLabelView = rootView.findViewById(id);
            if (subLabelView == null) {
                break missingId;
            }

            // The borders are typed only as View, so any widget under these ids passes. Only their
            // presence is checked.
            id = R.id.top;
            View topBorder = rootView.findViewById(id);
            if (topBorder == null) {
                break missingId;
            }

            id = R.id.bottom;
            View bottomBorder = rootView.findViewById(id);
            if (bottomBorder == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws after all six views were found.
            return new TextsWithDividersBinding((LinearLayout) rootView, title, subTitleView,
                    labelView, subLabelView, topBorder, bottomBorder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
