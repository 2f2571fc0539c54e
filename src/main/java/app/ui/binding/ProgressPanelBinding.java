/*
 * Inflates or binds a LinearLayout panel holding a nested LinearLayout, an ArcProgressCheck, a
 * RecyclerView, three text views and a divider view. inflate creates the tree from a fixed layout
 * resource and passes it to bind. bind requires all seven children in a fixed order and throws
 * naming the first missing one. The constructor stores each view and also copies the nested layout
 * into an alias field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.view.progress.ArcProgressCheck;

public final class ProgressPanelBinding {
    public final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final ArcProgressCheck progressView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    /**
     * Kept as a plain View, so any view class at the divider's ID is accepted by bind.
     */
    public final View divider;

    // The same views under the names the screen reads.
    public final LinearLayout contentPanel;

    /**
     * Arguments must follow bind's lookup order: three TextViews are adjacent here, and swapping
     * them would still compile but mislabel the fields.
     */
    public ProgressPanelBinding(LinearLayout rootView, LinearLayout contentLayout, ArcProgressCheck progressView, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView valueText, View divider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider =  divider;
        // contentPanel and contentLayout are the same object, so changes made through either name
        // affect one view.
        this.contentPanel = contentLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProgressPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; attaching later
        // needs a non-null parent.
        View root = inflater.inflate(2131493109, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressPanelBinding bind(View rootView) {
        // id is reassigned before each lookup so the exception names the first missing child. This
        // first ID is also fetched by ItemDetailBinding and ListPanelBinding.
        int id = 2131297025;
        LinearLayout contentLayout = rootView.findViewById(2131297025);
        if (contentLayout != null) {
            id = 2131297254;
            // The assignment to ArcProgressCheck narrows the generic findViewById result, so a
            // view of another class at this ID throws ClassCastException.
            ArcProgressCheck progressView = rootView.findViewById(2131297254);
            if (progressView != null) {
                id = 2131297327;
                RecyclerView recyclerView = rootView.findViewById(2131297327);
                if (recyclerView != null) {
                    id = 2131297678;
                    TextView titleText = rootView.findViewById(2131297678);
                    if (titleText != null) {
                        id = 2131297751;
                        TextView subtitleText = rootView.findViewById(2131297751);
                        if (subtitleText != null) {
                            id = 2131297800;
                            TextView valueText = rootView.findViewById(2131297800);
                            if (valueText != null) {
                                id = 2131297872;
                                // The divider is the last required lookup; a layout lacking it
                                // fails only after the six earlier children have been found.
                                View divider = rootView.findViewById(2131297872);
                                if (divider != null) {
                                    // The root cast to LinearLayout happens after all seven
                                    // lookups, so a root of another class throws
                                    // ClassCastException here.
                                    return new ProgressPanelBinding((LinearLayout) rootView, contentLayout, progressView, recyclerView, titleText, subtitleText, valueText, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
