/*
 * Gives typed access to an item view built on a LinearLayout root. It holds an ImageView, a
 * RecyclerView and a TextView. bind looks these up by id in the order arrowIcon,
 * sectionRecyclerView, titleText, and stops at the first one missing. It then throws a
 * NullPointerException naming that id's resource. inflate creates the tree, attaches it to the
 * parent only on request, and returns what bind produces.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Views of the layout item_upload_error_term_chapter.
 */
public final class ChapterItemBinding {
    public final LinearLayout rootView;

    public final ImageView arrowIcon;
    public final RecyclerView sectionRecyclerView;
    public final TextView titleText;

    public ChapterItemBinding(LinearLayout rootView, ImageView arrowIcon, RecyclerView sectionRecyclerView, TextView titleText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.sectionRecyclerView = sectionRecyclerView;
        this.titleText = titleText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ChapterItemBinding bind(View rootView) {
        // Each lookup writes its id here before searching, so the error path always reports the id
        // that failed.
        int id;
        missingId: {
            id = R.id.arrowIcon;
            ImageView arrowIcon = rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.sectionRecyclerView;
            RecyclerView sectionRecyclerView = rootView.findViewById(id);
            if (sectionRecyclerView == null) {
                break missingId;
            }

            // The field titleText is read from R.id.titleText_chapterItem, so renaming that id in
            // the layout breaks binding here.
            id = R.id.titleText_chapterItem;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast without a check, so binding a root that is not a LinearLayout
            // throws ClassCastException.
            return new ChapterItemBinding((LinearLayout) rootView, arrowIcon, sectionRecyclerView, titleText);
        }
        // This line runs only after a break, and it turns the numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChapterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, as in the one-argument inflate.
        View root = inflater.inflate(2131493157, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
