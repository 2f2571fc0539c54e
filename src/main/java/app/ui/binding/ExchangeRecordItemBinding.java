/*
 * Wraps a layout whose LinearLayout root holds one plain View and five TextViews. bind looks the
 * six up by id in a fixed order and throws NullPointerException naming the first one absent;
 * otherwise it returns an instance holding them. An inflate overload builds the layout, optionally
 * adds it to a parent, then calls bind on the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_exchange_record.
 */
public final class ExchangeRecordItemBinding {
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so a view of any class under this id passes the check.
     */
    public final View badge;
    public final TextView contentText;
    public final TextView exchangeDateText;
    public final TextView expireText;
    public final TextView overdueText;
    public final TextView serialText;

    public ExchangeRecordItemBinding(LinearLayout rootView, View badge, TextView contentText, TextView exchangeDateText, TextView expireText, TextView overdueText, TextView serialText) {
        this.rootView = rootView;
        this.badge = badge;
        this.contentText = contentText;
        this.exchangeDateText = exchangeDateText;
        this.expireText = expireText;
        this.overdueText = overdueText;
        this.serialText = serialText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ExchangeRecordItemBinding bind(View rootView) {
        // Set before each of the six lookups, so after a break it names the view that failed.
        int id;
        // For example, if the first five lookups succeed and serialText is missing, the five found
        // references are dropped and only the exception leaves this method.
        missingId: {
            id = R.id.badge;
            View badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.exchangeDateText;
            TextView exchangeDateText = rootView.findViewById(id);
            if (exchangeDateText == null) {
                break missingId;
            }

            id = R.id.expireText;
            TextView expireText = rootView.findViewById(id);
            if (expireText == null) {
                break missingId;
            }

            id = R.id.overdueText;
            TextView overdueText = rootView.findViewById(id);
            if (overdueText == null) {
                break missingId;
            }

            id = R.id.serialText;
            TextView serialText = rootView.findViewById(id);
            if (serialText == null) {
                break missingId;
            }

            // The root is cast only after all six lookups pass; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ExchangeRecordItemBinding((LinearLayout) rootView, badge, contentText, exchangeDateText, expireText, overdueText, serialText);
        }
        // Turns the id into its resource name for the message; an id unknown to these resources
        // makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ExchangeRecordItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater builds no LayoutParams for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ExchangeRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets its LayoutParams apply to the root; the addView
        // below does any attaching.
        View root = inflater.inflate(2131493084, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        // Returns the root passed to bind, which holds all six bound views.
        return rootView;
    }
}
