/*
 * Wraps one row root together with its RecyclerView and its title TextView, which bind finds by id
 * in that order. inflate creates the row from a fixed layout resource and passes the root to bind.
 * A missing child ends bind with a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Views of the layout item_calendar_date.
 */
public final class ItemMonthBinding {
    public final LinearLayout rootView;

    /**
     * Only found here; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView daysRecycler;
    public final TextView titleText;

    public ItemMonthBinding(LinearLayout rootView, RecyclerView daysRecycler, TextView titleText) {
        this.rootView = rootView;
        this.daysRecycler = daysRecycler;
        this.titleText = titleText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemMonthBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.daysRecycler;
            RecyclerView daysRecycler = rootView.findViewById(id);
            if (daysRecycler == null) {
                break missingId;
            }

            // The lookup uses this suffixed id, so a title that carries any other id is not found
            // and bind throws, naming this id.
            id = R.id.titleText_itemMonth;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemMonthBinding((LinearLayout) rootView, daysRecycler, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with no parent means the root's layout_ attributes get no parent to resolve
     * against, and the view is never attached.
     */
    public static ItemMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMonthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493065, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
