/*
 * Gives typed access to the four child views of one weak-knowledge list row. The inflate overloads
 * create the row from a layout resource and pass its root to bind. bind looks the children up by
 * id and builds the holder only when every one is found. Otherwise it throws with the resource
 * name of the first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_list_weak_knowledge.
 */
public final class ItemKnowledgePointBinding {
    public final LinearLayout rootView;

    public final TextView knowledgeName;
    public final TextView updateTime;
    public final ImageView videoIcon;
    public final TextView wrongCount;

    public ItemKnowledgePointBinding(LinearLayout rootView, TextView knowledgeName, TextView updateTime, ImageView videoIcon, TextView wrongCount) {
        this.rootView = rootView;
        this.knowledgeName = knowledgeName;
        this.updateTime = updateTime;
        this.videoIcon = videoIcon;
        this.wrongCount = wrongCount;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemKnowledgePointBinding bind(View rootView) {
        // If knowledgeName and updateTime resolve but videoIcon is absent, the break leaves id at
        // R.id.videoIcon and wrongCount is never searched.
        int id;
        missingId: {
            id = R.id.knowledgeName;
            TextView knowledgeName = rootView.findViewById(id);
            if (knowledgeName == null) {
                break missingId;
            }

            id = R.id.updateTime;
            TextView updateTime = rootView.findViewById(id);
            if (updateTime == null) {
                break missingId;
            }

            id = R.id.videoIcon;
            ImageView videoIcon = rootView.findViewById(id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.wrongCount;
            TextView wrongCount = rootView.findViewById(id);
            if (wrongCount == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null, so every field of the result
            // is set.
            return new ItemKnowledgePointBinding((LinearLayout) rootView, knowledgeName, updateTime, videoIcon, wrongCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and no attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    public static ItemKnowledgePointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ItemKnowledgePointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493118, parent, false);
        // addView runs before bind, so if a child view is missing, the exception is thrown after
        // the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
