/*
 * Gives typed access to an item made of a LinearLayout root, a nested RecyclerView, a name
 * TextView and a selectedMark view. bind checks the children in the order childRecyclerView,
 * nameText, selectedMark. The first one it cannot find is reported in a NullPointerException that
 * uses the id's resource name. inflate builds the item, adds it to a parent only when asked, then
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Views of the layout item_upload_error_chapter_final.
 */
public final class IncreaseItemBinding {
    public final LinearLayout rootView;

    public final RecyclerView childRecyclerView;
    public final TextView nameText;
    public final View selectedMark;

    public IncreaseItemBinding(LinearLayout rootView, RecyclerView childRecyclerView, TextView nameText, View selectedMark) {
        this.rootView = rootView;
        this.childRecyclerView = childRecyclerView;
        this.nameText = nameText;
        this.selectedMark = selectedMark;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static IncreaseItemBinding bind(View rootView) {
        // This id is updated before every lookup and read after the block, which is how the error
        // names the failing view.
        int id;
        missingId: {
            id = R.id.childRecyclerView;
            RecyclerView childRecyclerView = rootView.findViewById(id);
            if (childRecyclerView == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.selectedMark;
            // selectedMark is typed as a plain View, so this lookup accepts whatever widget has
            // that id.
            View selectedMark = rootView.findViewById(id);
            if (selectedMark == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root of another type fails with ClassCastException
            // instead of the missing-view error.
            return new IncreaseItemBinding((LinearLayout) rootView, childRecyclerView, nameText, selectedMark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IncreaseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncreaseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a null parent, attachToParent must be false, or the addView call below fails.
        View root = inflater.inflate(2131493156, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
