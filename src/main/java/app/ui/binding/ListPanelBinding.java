/*
 * Inflates or binds a LinearLayout panel holding a ListViewForScrollView, a nested LinearLayout
 * and two text views. inflate creates the tree from a fixed layout resource and passes it to bind.
 * bind requires all four children in order and throws naming the first missing one. The binding
 * exposes the root, the list and the two texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.view.ListViewForScrollView;

public final class ListPanelBinding {
    public final LinearLayout rootView;
    public final ListViewForScrollView listView;
    public final TextView titleText;
    public final TextView valueText;

    public ListPanelBinding(LinearLayout rootView, ListViewForScrollView listView, LinearLayout viewPanel, TextView titleText, TextView valueText) {
        this.rootView = rootView;
        this.listView = listView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(2131493108, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListPanelBinding bind(View rootView) {
        // id follows the lookup in progress so the exception names the missing resource. The
        // nested LinearLayout ID here is also fetched by ItemDetailBinding and
        // ProgressPanelBinding.
        int id = 2131296974;
        // findViewById is generic, so the assignment to ListViewForScrollView throws
        // ClassCastException if the view at this ID is some other class.
        ListViewForScrollView listView = rootView.findViewById(2131296974);
        if (listView != null) {
            id = 2131297025;
            LinearLayout viewPanel = rootView.findViewById(2131297025);
            if (viewPanel != null) {
                id = 2131297686;
                TextView titleText = rootView.findViewById(2131297686);
                if (titleText != null) {
                    id = 2131297826;
                    TextView valueText = rootView.findViewById(2131297826);
                    if (valueText != null) {
                        // The root cast to LinearLayout comes after every lookup, so a wrong root
                        // type throws ClassCastException here.
                        return new ListPanelBinding((LinearLayout) rootView, listView, viewPanel, titleText, valueText);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
