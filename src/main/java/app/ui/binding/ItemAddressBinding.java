/*
 * Holds the views of one address-list row: texts for name, phone and address, an ImageView check
 * mark, three TextViews named as buttons, and a nested LinearLayout. inflate creates the row from
 * its layout and passes the root to bind. bind resolves the eight ids in field order and returns
 * the holder, or throws naming the first absent id. The fields are final, so a holder stays tied
 * to the tree it was bound to.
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
 * Views of the layout item_receiving_address.
 */
public final class ItemAddressBinding {
    public final LinearLayout rootView;

    public final LinearLayout actionLayout;
    public final TextView addressText;
    public final ImageView checkImage;
    /**
     * The three button fields are typed as TextView, so the layout may use TextView or any
     * subclass of it, such as Button.
     */
    public final TextView defaultButton;
    public final TextView deleteButton;
    public final TextView editButton;
    public final TextView nameText;
    public final TextView phoneText;

    public ItemAddressBinding(LinearLayout rootView, LinearLayout actionLayout, TextView addressText, ImageView checkImage, TextView defaultButton, TextView deleteButton, TextView editButton, TextView nameText, TextView phoneText) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.addressText = addressText;
        this.checkImage = checkImage;
        this.defaultButton = defaultButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ItemAddressBinding bind(View rootView) {
        // Holds the id of the lookup in progress. A break exits the labeled block with it still
        // set, and the exception code after the block relies on that.
        int id;
        missingId: {
            id = R.id.actionLayout;
            LinearLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.addressText;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.checkImage;
            // checkImage must be an ImageView or a subclass, because the generic result of
            // findViewById is cast at this assignment.
            ImageView checkImage = rootView.findViewById(id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.defaultButton;
            TextView defaultButton = rootView.findViewById(id);
            if (defaultButton == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            TextView deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.editButton;
            TextView editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.phoneText;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            // rootView is cast, not looked up, so bind must receive the layout's own root. Passing
            // another view throws ClassCastException unless that view is also a LinearLayout.
            return new ItemAddressBinding((LinearLayout) rootView, actionLayout, addressText, checkImage, defaultButton, deleteButton, editButton, nameText, phoneText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ItemAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, addView throws NullPointerException after
        // inflation has already run.
        View root = inflater.inflate(2131493130, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
