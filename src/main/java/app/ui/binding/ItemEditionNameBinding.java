/*
 * Wraps a LinearLayout root and one TextView found under R.id.nameText. inflate builds the views,
 * attaches them to the parent if requested, and then binds them. bind throws a
 * NullPointerException with the id's resource name if that TextView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_increase_version.
 */
public final class ItemEditionNameBinding {
    public final LinearLayout rootView;

    public final TextView nameText;

    public ItemEditionNameBinding(LinearLayout rootView, TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemEditionNameBinding bind(View rootView) {
        // This id is read after the labelled block, so a break still leaves it naming the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new ItemEditionNameBinding((LinearLayout) rootView, nameText);
        }
        // This line runs only after a break, and it turns the numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemEditionNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEditionNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, as the one-argument inflate
        // passes.
        View root = inflater.inflate(2131493115, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
