/*
 * Holds the LinearLayout root of one layout and a nested ImagePairBinding built from one child
 * found by id. inflate creates the views, adds them to a parent if requested, then calls bind.
 * bind either returns the filled object or throws a NullPointerException that names the id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Views of the layout activity_exchange_instructions.
 */
public final class ActivityExchangeInstructionsBinding {
    public final LinearLayout rootView;

    public final ImagePairBinding titleBar;

    public ActivityExchangeInstructionsBinding(LinearLayout rootView, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityExchangeInstructionsBinding bind(View rootView) {
        // The id is kept outside the labelled block so the code after the block can report it.
        int id;
        missingId: {
            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            return new ActivityExchangeInstructionsBinding((LinearLayout) rootView, titleBar);
        }
        // This line runs only after a break, and it turns the numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityExchangeInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExchangeInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent without attaching, so adding to parent happens once, in the
        // check below.
        View root = inflater.inflate(2131492935, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
