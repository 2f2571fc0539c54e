/*
 * Holds typed references to the views of an edition and semester settings screen under a
 * LinearLayout root: five views found by ID and a nested ImagePairBinding made from a sixth.
 * inflate builds the hierarchy and hands its root to bind, which can also wrap an existing root.
 * bind checks the six IDs in a fixed order and throws a NullPointerException naming the first that
 * is absent, so a returned binding has every looked-up view set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_set_edition.
 */
public final class ActivitySetEditionBinding {
    public final LinearLayout rootView;

    public final TextView confirmButton;
    public final LinearLayout editionLayout;
    public final TextView editionText;
    public final LinearLayout semesterLayout;
    public final TextView semesterText;
    /**
     * A binding object from ImagePairBinding.bind, not a View; its lookup runs last.
     */
    public final ImagePairBinding titleBar;

    /**
     * Stores its arguments unchecked; non-null views come only from bind.
     */
    public ActivitySetEditionBinding(LinearLayout rootView, TextView confirmButton, LinearLayout editionLayout, TextView editionText, LinearLayout semesterLayout, TextView semesterText, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.editionLayout = editionLayout;
        this.editionText = editionText;
        this.semesterLayout = semesterLayout;
        this.semesterText = semesterText;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivitySetEditionBinding bind(View rootView) {
        // Holds the ID of the lookup under way so that after a break it names the failed view.
        int id;
        // A failed check breaks past the return; for example, a missing semester_layout stops
        // after three lookups and leaves semesterText and the title bar unread.
        missingId: {
            id = R.id.confirm_button;
            // Declared as TextView, so a Button or other TextView subclass with this ID is
            // accepted; an unrelated type throws ClassCastException.
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.edition_layout;
            // Must be a LinearLayout or subclass; another layout type with this ID throws
            // ClassCastException rather than breaking.
            LinearLayout editionLayout = rootView.findViewById(id);
            if (editionLayout == null) {
                break missingId;
            }

            id = R.id.editionText;
            TextView editionText = rootView.findViewById(id);
            if (editionText == null) {
                break missingId;
            }

            id = R.id.semester_layout;
            LinearLayout semesterLayout = rootView.findViewById(id);
            if (semesterLayout == null) {
                break missingId;
            }

            id = R.id.semesterText;
            TextView semesterText = rootView.findViewById(id);
            if (semesterText == null) {
                break missingId;
            }

            // The only lookup by a bare number; it still goes through id so a miss is reported by
            // name.
            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The root cast comes after all six lookups, so a non-LinearLayout root fails here
            // with ClassCastException.
            return new ActivitySetEditionBinding((LinearLayout) rootView, confirmButton, editionLayout, editionText, semesterLayout, semesterText, titleBar);
        }
        // getResourceName returns the package:type/name form, e.g. a missing editionText gives a
        // message ending in id/editionText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivitySetEditionBinding inflate(LayoutInflater inflater) {
        // No parent is given, so root layout parameters from the XML are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivitySetEditionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; inflate returns the inflated root because attach is
        // false.
        View root = inflater.inflate(2131492982, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        // Returns the root stored by bind, with no new lookup.
        return rootView;
    }
}
