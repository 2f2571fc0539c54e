/*
 * Holds the views of one progress item: a LinearLayout root, a name TextView, a percent TextView
 * and a ProgressBar. bind looks them up in that order. The first missing one makes it throw a
 * NullPointerException carrying that id's resource name. inflate builds the tree, adds it to a
 * parent on request, and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_improve_knowledge.
 */
public final class ItemKnowledgeBinding {
    public final LinearLayout rootView;

    public final TextView nameText;
    public final TextView percentText;
    public final ProgressBar progressBar;

    public ItemKnowledgeBinding(LinearLayout rootView, TextView nameText, TextView percentText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.percentText = percentText;
        this.progressBar = progressBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemKnowledgeBinding bind(View rootView) {
        // Kept outside the labelled block, this id tells the failure path which lookup came up
        // empty.
        int id;
        missingId: {
            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.percentText;
            TextView percentText = rootView.findViewById(id);
            if (percentText == null) {
                break missingId;
            }

            // If both TextViews were found but no view has this id, the exception names
            // R.id.progressBar, because id was set just before the search.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout fails with
            // ClassCastException.
            return new ItemKnowledgeBinding((LinearLayout) rootView, nameText, percentText, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemKnowledgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemKnowledgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(2131493107, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
