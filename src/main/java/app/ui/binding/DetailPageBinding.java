/*
 * Inflates or binds a LinearLayout page made of an included header, a content LinearLayout, a
 * RecyclerView and two text views. inflate builds the tree from a fixed layout resource and
 * forwards it to bind. bind walks five required children in order, turns the header include into
 * its own binding, and throws naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailPageBinding {
    public final LinearLayout rootView;
    public final EditTextBinding headerBinding;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView valueText;

    public DetailPageBinding(LinearLayout rootView, EditTextBinding headerBinding1, LinearLayout contentLayout, RecyclerView recyclerView, TextView subtitleText, TextView valueText) {
        this.rootView = rootView;
        this.headerBinding = headerBinding1;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetailPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only contributes layout parameters. Attaching is
        // done afterwards with addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492920, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailPageBinding bind(View rootView) {
        // Before each lookup, id is set to the ID being fetched, so on failure getResourceName
        // reports exactly the view that returned null.
        int id = 2131296954;
        View header = rootView.findViewById(2131296954);
        if (header != null) {
            // This is the include ID that ContentPanelBinding, MainPageBinding and
            // SearchBarBinding bind with ImagePairBinding, but here its view is read through
            // EditTextBinding.bind. The header's contents must therefore satisfy that type.
            EditTextBinding headerBinding = EditTextBinding.bind(header);
            id = 2131296999;
            LinearLayout contentLayout = rootView.findViewById(2131296999);
            if (contentLayout != null) {
                id = 2131297323;
                RecyclerView recyclerView = rootView.findViewById(2131297323);
                if (recyclerView != null) {
                    id = 2131297607;
                    TextView subtitleText = rootView.findViewById(2131297607);
                    if (subtitleText != null) {
                        id = 2131297633;
                        TextView valueText = rootView.findViewById(2131297633);
                        if (valueText != null) {
                            // The root is cast to LinearLayout only after every lookup has
                            // succeeded; a root of another class throws ClassCastException at this
                            // point.
                            return new DetailPageBinding((LinearLayout) rootView, headerBinding, contentLayout, recyclerView, subtitleText, valueText);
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
