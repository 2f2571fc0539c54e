/*
 * Gives typed access to four child views of one inflated row: two images and two text views. The
 * inflate overloads build the row and pass its root to bind, and bind can also wrap a view
 * inflated elsewhere. bind looks up every child by id before it builds the object, so a binding
 * never exists with some views unset. A missing child stops construction with a
 * NullPointerException that names that child's resource.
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
 * Views of the layout item_student_contact.
 */
public final class ItemMemberBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that type; getRoot hands back this same
     * object.
     */
    public final LinearLayout rootView;

    public final ImageView avatar;
    public final TextView letter;
    public final TextView name;
    public final ImageView roleIcon;

    public ItemMemberBinding(LinearLayout rootView, ImageView avatar, TextView letter, TextView name, ImageView roleIcon) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.letter = letter;
        this.name = name;
        this.roleIcon = roleIcon;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemMemberBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id just tried,
        // so the code after the block names that view. Reaching the return means all four lookups
        // succeeded.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.letter;
            TextView letter = rootView.findViewById(id);
            if (letter == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.roleIcon;
            ImageView roleIcon = rootView.findViewById(id);
            if (roleIcon == null) {
                break missingId;
            }

            return new ItemMemberBinding((LinearLayout) rootView, avatar, letter, name, roleIcon);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent but false, so it builds layout params from the parent without
     * adding the view. The view is added here only when attachToParent is true, and then parent
     * must not be null or addView throws.
     */
    public static ItemMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493148, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
