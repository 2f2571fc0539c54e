/*
 * Inflates or binds a LinearLayout screen built from two included sub-layouts and a RecyclerView,
 * and wraps each include in its own binding type. inflate creates the tree from a fixed layout
 * resource and passes it to bind. bind checks the children in a fixed order and builds the binding
 * from them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ContentPanelBinding {
    public final LinearLayout rootView;
    public final TitleBarBinding2 navBarBinding;
    public final ImagePairBinding toolbarBinding;
    public final RecyclerView recyclerView;

    public ContentPanelBinding(LinearLayout rootView, TitleBarBinding2 navBarBinding2, ImagePairBinding toolbarBinding2, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.navBarBinding = navBarBinding2;
        this.toolbarBinding = toolbarBinding2;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater with attach disabled, so it only supplies layout
     * parameters. The root is added by hand when attachToParent is true, which needs a non-null
     * parent or addView throws NullPointerException.
     */
    public static ContentPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492979, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentPanelBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so the thrown message names the first
        // required child that is missing. Anything thrown by a nested bind call propagates
        // unchanged instead.
        int id = 2131296947;
        View navBar = rootView.findViewById(2131296947);
        if (navBar != null) {
            // The nested binding is built as soon as its include is found, before the remaining
            // children of this layout are checked.
            TitleBarBinding2 navBarBinding = TitleBarBinding2.bind(navBar);
            id = 2131296954;
            View toolbar2 = rootView.findViewById(2131296954);
            if (toolbar2 != null) {
                // This include is bound as an ImagePairBinding, the same type MainPageBinding and
                // SearchBarBinding use for the include with this ID.
                ImagePairBinding toolbarBinding = ImagePairBinding.bind(toolbar2);
                id = 2131297327;
                RecyclerView recyclerView = rootView.findViewById(2131297327);
                if (recyclerView != null) {
                    return new ContentPanelBinding((LinearLayout) rootView, navBarBinding, toolbarBinding, recyclerView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
