/*
 * Holds typed references to the nine views of a login screen under a LinearLayout root: two
 * checkboxes, two text inputs and five text views. inflate builds the hierarchy from a numeric
 * layout resource and passes the new root to bind, which may also be called on a root that exists
 * already. bind tries each ID in turn and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding has all nine views set. No nested binding is used here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_login.
 */
public final class ActivityLoginBinding {
    public final LinearLayout rootView;

    /**
     * When built by bind these fields are non-null; the constructor itself stores its arguments
     * unchecked.
     */
    public final CheckBox agreeCheckBox;
    public final TextView agreementText;
    public final TextView forgetPasswordText;
    public final TextView loginButton;
    public final EditText passwordInput;
    public final TextView registerHintText;
    public final TextView registerText;
    public final CheckBox rememberCheckBox;
    public final EditText usernameInput;

    public ActivityLoginBinding(LinearLayout rootView, CheckBox agreeCheckBox, TextView agreementText, TextView forgetPasswordText, TextView loginButton, EditText passwordInput, TextView registerHintText, TextView registerText, CheckBox rememberCheckBox, EditText usernameInput) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.agreementText = agreementText;
        this.forgetPasswordText = forgetPasswordText;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.registerHintText = registerHintText;
        this.registerText = registerText;
        this.rememberCheckBox = rememberCheckBox;
        this.usernameInput = usernameInput;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityLoginBinding bind(View rootView) {
        // Keeps the ID of the lookup under way so that after a break it still names the view that
        // failed.
        int id;
        // Every failed check breaks to the end of this block and skips the return; for example, if
        // rememberCheckBox is absent, seven lookups have passed and usernameInput is never
        // searched for.
        missingId: {
            id = R.id.agreeCheckBox;
            // findViewById searches rootView and its descendants; a view with this ID but not a
            // CheckBox makes the generic assignment throw ClassCastException rather than break.
            CheckBox agreeCheckBox = rootView.findViewById(id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.agreementText;
            TextView agreementText = rootView.findViewById(id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.forgetPasswordText;
            TextView forgetPasswordText = rootView.findViewById(id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            id = R.id.loginButton;
            // Declared as TextView, so a Button or any other TextView subclass at this ID is
            // accepted.
            TextView loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            // Must be an EditText or subclass; a plain TextView with this ID throws
            // ClassCastException here.
            EditText passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.registerHintText;
            TextView registerHintText = rootView.findViewById(id);
            if (registerHintText == null) {
                break missingId;
            }

            id = R.id.registerText;
            TextView registerText = rootView.findViewById(id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.rememberCheckBox;
            CheckBox rememberCheckBox = rootView.findViewById(id);
            if (rememberCheckBox == null) {
                break missingId;
            }

            id = R.id.usernameInput;
            EditText usernameInput = rootView.findViewById(id);
            if (usernameInput == null) {
                break missingId;
            }

            // The root cast happens only now, after all nine lookups, so a root that is not a
            // LinearLayout fails with ClassCastException instead of a missing-view message.
            return new ActivityLoginBinding((LinearLayout) rootView, agreeCheckBox, agreementText, forgetPasswordText, loginButton, passwordInput, registerHintText, registerText, rememberCheckBox, usernameInput);
        }
        // getResourceName gives the package:type/name form, e.g. a missing passwordInput yields a
        // message ending in id/passwordInput; an unknown ID throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // No parent is given, so layout parameters on the root in XML are not applied and the
        // caller sets LayoutParams itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams here; inflate returns the inflated root rather
        // than parent because attach is false.
        View root = inflater.inflate(2131492958, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        // Returns the root stored by bind; no lookup is repeated.
        return rootView;
    }
}
