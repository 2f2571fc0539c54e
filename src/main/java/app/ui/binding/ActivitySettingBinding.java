/*
 * Holds typed references to the views of one screen, built on a LinearLayout root. Callers either
 * use an inflate overload, which builds the view tree and passes its root to bind, or call bind on
 * a root they already have. bind finds every required child by id and throws NullPointerException
 * naming the first one it cannot find. The view found for the title bar is passed to
 * ImagePairBinding.bind, so its children are wrapped by that class. All fields are final and set
 * once in the constructor.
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
 * Views of the layout activity_setting.
 */
public final class ActivitySettingBinding {
    /**
     * This is the same object bind received, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;

    public final LinearLayout agreementItem;
    public final LinearLayout changePasswordItem;
    public final LinearLayout checkUpdateItem;
    public final LinearLayout clearCacheItem;
    public final TextView copyrightText;
    public final LinearLayout logoutItem;
    public final ImageView networkSwitch;
    public final LinearLayout phoneBindItem;
    public final TextView phoneText;
    public final LinearLayout privacyPolicyItem;
    /**
     * Holds the ImagePairBinding built from the found view, not the view itself, so callers reach
     * the title bar's children through it.
     */
    public final ImagePairBinding titleBar;
    public final TextView versionText;

    /**
     * Stores its arguments without checks; null views are rejected only when an instance is made
     * through bind.
     */
    public ActivitySettingBinding(LinearLayout rootView, LinearLayout agreementItem, LinearLayout changePasswordItem, LinearLayout checkUpdateItem, LinearLayout clearCacheItem, TextView copyrightText, LinearLayout logoutItem, ImageView networkSwitch, LinearLayout phoneBindItem, TextView phoneText, LinearLayout privacyPolicyItem, ImagePairBinding titleBar, TextView versionText) {
        this.rootView = rootView;
        this.agreementItem = agreementItem;
        this.changePasswordItem = changePasswordItem;
        this.checkUpdateItem = checkUpdateItem;
        this.clearCacheItem = clearCacheItem;
        this.copyrightText = copyrightText;
        this.logoutItem = logoutItem;
        this.networkSwitch = networkSwitch;
        this.phoneBindItem = phoneBindItem;
        this.phoneText = phoneText;
        this.privacyPolicyItem = privacyPolicyItem;
        this.titleBar = titleBar;
        this.versionText = versionText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivitySettingBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Each failed check leaves this block with break, which skips the return and falls through
        // to the error path after the block.
        missingId: {
            // Raw integer ids and R.id constants are treated alike; what matters is that id is
            // assigned before its lookup.
            id = 2131297852;
            LinearLayout agreementItem = rootView.findViewById(id);
            if (agreementItem == null) {
                break missingId;
            }

            id = 2131297133;
            LinearLayout changePasswordItem = rootView.findViewById(id);
            if (changePasswordItem == null) {
                break missingId;
            }

            id = 2131296989;
            LinearLayout checkUpdateItem = rootView.findViewById(id);
            if (checkUpdateItem == null) {
                break missingId;
            }

            id = 2131296995;
            LinearLayout clearCacheItem = rootView.findViewById(id);
            if (clearCacheItem == null) {
                break missingId;
            }

            id = R.id.copyrightText;
            TextView copyrightText = rootView.findViewById(id);
            if (copyrightText == null) {
                break missingId;
            }

            id = 2131297404;
            LinearLayout logoutItem = rootView.findViewById(id);
            if (logoutItem == null) {
                break missingId;
            }

            id = 2131297171;
            // findViewById's generic result is cast at this assignment, so a view of another class
            // under this id throws ClassCastException rather than taking the null branch.
            ImageView networkSwitch = rootView.findViewById(id);
            if (networkSwitch == null) {
                break missingId;
            }

            id = 2131296391;
            LinearLayout phoneBindItem = rootView.findViewById(id);
            if (phoneBindItem == null) {
                break missingId;
            }

            id = R.id.phoneText;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = 2131297853;
            LinearLayout privacyPolicyItem = rootView.findViewById(id);
            if (privacyPolicyItem == null) {
                break missingId;
            }

            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Only the presence of the view is checked above; ImagePairBinding.bind then does its
            // own lookups, and any exception it throws leaves this method uncaught.
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            id = R.id.versionText;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a missing child is
            // reported before a root that is not a LinearLayout would fail with
            // ClassCastException.
            return new ActivitySettingBinding((LinearLayout) rootView, agreementItem, changePasswordItem, checkUpdateItem, clearCacheItem, copyrightText, logoutItem, networkSwitch, phoneBindItem, phoneText, privacyPolicyItem, titleBar, versionText);
        }
        // For example, if the first five lookups succeed and the sixth returns null, id still
        // holds the sixth value and its resource name goes into the message; an id unknown to
        // these resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflater builds no LayoutParams for the root and nothing is attached.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent even when not attaching lets the inflater build the root's LayoutParams
        // from it; the returned view is the inflated root, not parent.
        View root = inflater.inflate(2131492983, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so when a child is missing the root may already be
        // in parent when the exception is thrown.
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
