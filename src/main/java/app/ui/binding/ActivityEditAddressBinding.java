/*
 * Binds the input form of an address editor: EditTexts for the receiver, phone, postcode and
 * street address; province, city and area selector rows each with a text label; a save button; and
 * an included title bar with its own binding. inflate creates the tree and bind resolves twelve
 * entries in sequence, stopping at the first missing one. The fields are final references, so code
 * that reads the form holds onto the same EditText instances that the user types into.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_edit_address.
 */
public final class ActivityEditAddressBinding {
    public final LinearLayout rootView;

    /**
     * EditText fields give typed access to what the user entered; each one comes from its own id
     * lookup in bind.
     */
    public final EditText addressEdit;
    /**
     * Each selector is a LinearLayout row kept separately from the TextView of the same prefix, so
     * the row and its label can be handled apart.
     */
    public final LinearLayout areaSelector;
    public final TextView areaText;
    public final LinearLayout citySelector;
    public final TextView cityText;
    public final EditText phoneEdit;
    public final EditText postcodeEdit;
    public final LinearLayout provinceSelector;
    public final TextView provinceText;
    public final EditText receiverEdit;
    public final TextView saveButton;
    public final ImagePairBinding titleBar;

    public ActivityEditAddressBinding(LinearLayout rootView, EditText addressEdit, LinearLayout areaSelector, TextView areaText, LinearLayout citySelector, TextView cityText, EditText phoneEdit, EditText postcodeEdit, LinearLayout provinceSelector, TextView provinceText, EditText receiverEdit, TextView saveButton, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.addressEdit = addressEdit;
        this.areaSelector = areaSelector;
        this.areaText = areaText;
        this.citySelector = citySelector;
        this.cityText = cityText;
        this.phoneEdit = phoneEdit;
        this.postcodeEdit = postcodeEdit;
        this.provinceSelector = provinceSelector;
        this.provinceText = provinceText;
        this.receiverEdit = receiverEdit;
        this.saveButton = saveButton;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityEditAddressBinding bind(View rootView) {
        // Every step writes its id here first, so after a break the message names the step that
        // failed. For example, if everything up to phoneEdit is found but postcodeEdit is absent,
        // the message names R.id.postcodeEdit.
        int id;
        missingId: {
            id = R.id.addressEdit;
            // The assignment to EditText inserts a cast, so a plain TextView under this id throws
            // ClassCastException here rather than being treated as missing.
            EditText addressEdit = rootView.findViewById(id);
            if (addressEdit == null) {
                break missingId;
            }

            // The three selector rows and the save button are looked up by literal ids rather than
            // R.id fields.
            id = 2131297055;
            LinearLayout areaSelector = rootView.findViewById(id);
            if (areaSelector == null) {
                break missingId;
            }

            id = R.id.areaText;
            TextView areaText = rootView.findViewById(id);
            if (areaText == null) {
                break missingId;
            }

            // Lookups follow the order of the constructor's parameters, which changes which view
            // is reported when more than one is missing.
            id = 2131296990;
            LinearLayout citySelector = rootView.findViewById(id);
            if (citySelector == null) {
                break missingId;
            }

            id = R.id.cityText;
            TextView cityText = rootView.findViewById(id);
            if (cityText == null) {
                break missingId;
            }

            id = R.id.phoneEdit;
            EditText phoneEdit = rootView.findViewById(id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.postcodeEdit;
            EditText postcodeEdit = rootView.findViewById(id);
            if (postcodeEdit == null) {
                break missingId;
            }

            // The province selector is checked after the postcode field even though it is declared
            // earlier among the fields; only the lookup order decides which missing view is
            // reported.
            id = 2131297050;
            LinearLayout provinceSelector = rootView.findViewById(id);
            if (provinceSelector == null) {
                break missingId;
            }

            id = R.id.provinceText;
            TextView provinceText = rootView.findViewById(id);
            if (provinceText == null) {
                break missingId;
            }

            id = R.id.receiverEdit;
            EditText receiverEdit = rootView.findViewById(id);
            if (receiverEdit == null) {
                break missingId;
            }

            // The save button is typed as TextView, so any TextView subclass under this id is
            // accepted.
            id = 2131297749;
            TextView saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            // The title bar is the last lookup; its nested ImagePairBinding.bind runs only after
            // all eleven earlier views were found.
            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // Reached only after twelve successful lookups; the root cast is the final check.
            return new ActivityEditAddressBinding((LinearLayout) rootView, addressEdit, areaSelector, areaText, citySelector, cityText, phoneEdit, postcodeEdit, provinceSelector, provinceText, receiverEdit, saveButton, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching; the caller must place the returned root
     * itself.
     */
    public static ActivityEditAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityEditAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and addView runs only if requested, so bind sees the
        // layout root in both cases.
        View root = inflater.inflate(2131492930, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
