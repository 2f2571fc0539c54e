/*
 * Gives typed access to the views of one knowledge-row item layout, so callers do not repeat
 * findViewById calls. Either inflate overload builds the view tree from a layout resource and
 * hands its root to bind. bind resolves each child by id and then either builds the holder or
 * throws, naming the id that was not found. Callers read the public final fields or getRoot, and
 * the fields are not reassigned after construction.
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
 * Views of the layout item_grow_up_list_knowledge.
 */
public final class ItemGrowUpKnowledgeBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a root of any other type fails with a
     * ClassCastException before the holder is built.
     */
    public final LinearLayout rootView;

    public final TextView knowledgeNameText;
    public final TextView percentText;
    public final TextView practiceButton;
    public final ProgressBar progressBar;

    public ItemGrowUpKnowledgeBinding(LinearLayout rootView, TextView knowledgeNameText, TextView percentText, TextView practiceButton, ProgressBar progressBar) {
        this.rootView = rootView;
        this.knowledgeNameText = knowledgeNameText;
        this.percentText = percentText;
        this.practiceButton = practiceButton;
        this.progressBar = progressBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemGrowUpKnowledgeBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found; for example, if knowledgeNameText resolves but percentText does not, the message
        // names R.id.percentText.
        int id;
        missingId: {
            id = R.id.knowledgeNameText;
            TextView knowledgeNameText = rootView.findViewById(id);
            if (knowledgeNameText == null) {
                break missingId;
            }

            id = R.id.percentText;
            TextView percentText = rootView.findViewById(id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.practiceButton;
            TextView practiceButton = rootView.findViewById(id);
            if (practiceButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            return new ItemGrowUpKnowledgeBinding((LinearLayout) rootView, knowledgeNameText, percentText, practiceButton, progressBar);
        }
        // getResourceName gives the package:type/entry form of the id, which is what the exception
        // message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemGrowUpKnowledgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ItemGrowUpKnowledgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToParent false lets the inflater build the root's
        // layout params from parent without adding it; the one-argument overload passes null, so
        // no such params are built.
        View root = inflater.inflate(2131493093, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
