/*
 * Binds a list row root to a CheckBox and a name TextView, both found by id. inflate builds the
 * row from a fixed layout resource and passes the root to bind, and bind also accepts a view
 * inflated elsewhere. A missing child ends bind with a NullPointerException that names its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_photo_search_list_knowledge.
 */
public final class SearchKnowledgeItemBinding {
    public final LinearLayout rootView;

    /**
     * The generic findViewById result is cast to CheckBox when assigned, so a view of another type
     * under this id throws ClassCastException instead of the missing-view error.
     */
    public final CheckBox checkBox;
    public final TextView nameText;

    public SearchKnowledgeItemBinding(LinearLayout rootView, CheckBox checkBox, TextView nameText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.nameText = nameText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static SearchKnowledgeItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            // Looked up only after the check box is found, so a row missing both reports the check
            // box id.
            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new SearchKnowledgeItemBinding((LinearLayout) rootView, checkBox, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SearchKnowledgeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchKnowledgeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, the view is
        // added below and parent must be non-null.
        View root = inflater.inflate(2131493127, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
