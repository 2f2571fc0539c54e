/*
 * Gives typed access to the views of one task row, made up of three line views, a status icon and
 * two texts. The inflate overloads create the row from a layout resource and pass its root to
 * bind. bind resolves the six children by id in a fixed order. It stops at the first one it cannot
 * find and throws with that id's resource name; otherwise it returns a holder whose fields stay
 * fixed.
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
 * Views of the layout item_newbie_task_.
 */
public final class ItemNewTaskBinding {
    public final LinearLayout rootView;

    /**
     * bottomLine, middleLine and topLine are typed as plain View, so only View methods such as
     * setVisibility can be called on them without a cast.
     */
    public final View bottomLine;
    public final View middleLine;
    public final TextView pointsText;
    public final ImageView statusIcon;
    public final TextView titleText;
    public final View topLine;

    public ItemNewTaskBinding(LinearLayout rootView, View bottomLine, View middleLine, TextView pointsText, ImageView statusIcon, TextView titleText, View topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.middleLine = middleLine;
        this.pointsText = pointsText;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.topLine = topLine;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemNewTaskBinding bind(View rootView) {
        // Updated before each lookup, so when the chain breaks it holds the id that just came back
        // null rather than any earlier one.
        int id;
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.middleLine;
            View middleLine = rootView.findViewById(id);
            if (middleLine == null) {
                break missingId;
            }

            id = R.id.pointsText;
            TextView pointsText = rootView.findViewById(id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            // The id is titleText_itemNewTask while the field is titleText, so searching the
            // layout for titleText will not find this view.
            id = R.id.titleText_itemNewTask;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            // Argument order must follow the constructor, because the three line views share the
            // View type and the two texts share TextView, so swapping any same-typed pair would
            // still compile.
            return new ItemNewTaskBinding((LinearLayout) rootView, bottomLine, middleLine, pointsText, statusIcon, titleText, topLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemNewTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ItemNewTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the item's own root rather than parent,
        // which is the view bind expects to search.
        View root = inflater.inflate(2131493122, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
