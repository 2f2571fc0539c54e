/*
 * Wraps a form of four EditText fields, two TextViews and a nested title bar under one
 * LinearLayout root. bind looks the seven views up by id in a fixed order, passes the title bar
 * view to ImagePairBinding.bind, and throws NullPointerException naming the first id it cannot
 * find. inflate builds the layout, optionally adds it to a parent, then calls bind on the root.
 * Fields are final, so each binding stays tied to the one view tree it was built from.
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
 * Views of the layout activity_change_pwd.
 */
public final class ChangePwdBinding {
    public final LinearLayout rootView;

    public final EditText codeEditText;
    public final EditText confirmPasswordEditText;
    /**
     * Holds the ImagePairBinding built from the view found just before it, not that view.
     */
    public final ImagePairBinding includedTitle;
    public final EditText passwordEditText;
    public final EditText phoneEditText;
    /**
     * Declared as TextView, so a Button under this id also binds, since Button extends TextView.
     */
    public final TextView sendCodeButton;
    public final TextView submitButton;

    public ChangePwdBinding(LinearLayout rootView, EditText codeEditText, EditText confirmPasswordEditText, ImagePairBinding includedTitle, EditText passwordEditText, EditText phoneEditText, TextView sendCodeButton, TextView submitButton) {
        this.rootView = rootView;
        this.codeEditText = codeEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.includedTitle = includedTitle;
        this.passwordEditText = passwordEditText;
        this.phoneEditText = phoneEditText;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ChangePwdBinding bind(View rootView) {
        // Holds the id of the current lookup so the error path after the block can name it.
        int id;
        missingId: {
            id = R.id.codeEditText;
            EditText codeEditText = rootView.findViewById(id);
            if (codeEditText == null) {
                break missingId;
            }

            id = R.id.confirmPasswordEditText;
            EditText confirmPasswordEditText = rootView.findViewById(id);
            if (confirmPasswordEditText == null) {
                break missingId;
            }

            id = 2131296954;
            View includedTitleView = rootView.findViewById(id);
            if (includedTitleView == null) {
                break missingId;
            }
            // Built third, between the two password-related lookups, so a failure inside
            // ImagePairBinding.bind is raised before the later fields are checked.
            ImagePairBinding includedTitle = ImagePairBinding.bind(includedTitleView);

            id = R.id.passwordEditText;
            EditText passwordEditText = rootView.findViewById(id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.phoneEditText;
            EditText phoneEditText = rootView.findViewById(id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.sendCodeButton;
            TextView sendCodeButton = rootView.findViewById(id);
            if (sendCodeButton == null) {
                break missingId;
            }

            id = R.id.submitButton;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed; a root of another class
            // throws ClassCastException here.
            return new ChangePwdBinding((LinearLayout) rootView, codeEditText, confirmPasswordEditText, includedTitle, passwordEditText, phoneEditText, sendCodeButton, submitButton);
        }
        // For example, if the code and confirm fields are found but no view has
        // R.id.passwordEditText, id holds that constant and its name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChangePwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ChangePwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root LayoutParams from parent without
        // attaching it.
        View root = inflater.inflate(2131492914, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
