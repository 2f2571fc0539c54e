/*
 * Holds typed references to the views of one inflated screen under a LinearLayout root: six plain
 * views found by ID and a nested ImagePairBinding made from a seventh. inflate creates the
 * hierarchy and passes its root to bind, while bind alone can wrap a root that already exists.
 * bind runs the seven lookups in a fixed order, stops at the first miss and throws with that ID's
 * resource name, so no partly filled binding is ever returned.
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
 * Views of the layout activity_increase_diagnosis.
 */
public final class ActivityIncreaseDiagnosisBinding {
    public final LinearLayout rootView;

    /**
     * firstTextView and fourthTextView are found by R.id.chapter_report_layout and
     * R.id.submit_assessment_btn, so search by those IDs, not the field names, when tracing them
     * in the layout.
     */
    public final TextView firstTextView;
    public final TextView fourthTextView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    /**
     * A binding object from ImagePairBinding.bind rather than a View; it is the only field that is
     * not a direct lookup result.
     */
    public final ImagePairBinding toolbar;

    /**
     * Does no checks of its own; the non-null views come from bind, so a binding built here
     * directly carries whatever was passed.
     */
    public ActivityIncreaseDiagnosisBinding(LinearLayout rootView, TextView firstTextView, TextView fourthTextView, ImageView imageView, LinearLayout linearLayout, TextView secondTextView, TextView thirdTextView, ImagePairBinding toolbar) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.toolbar = toolbar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityIncreaseDiagnosisBinding bind(View rootView) {
        // Kept outside the block so its last value, the ID that just failed, survives the break
        // and is named in the exception.
        int id;
        // Breaking out of this label skips the return; for example, a missing linearLayout stops
        // after three successful lookups and leaves secondTextView, thirdTextView and toolbar
        // unread.
        missingId: {
            id = R.id.chapter_report_layout;
            TextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.submit_assessment_btn;
            // Declared as TextView, so any view extending TextView, Button included, satisfies the
            // assignment; a view of another type throws ClassCastException instead of taking the
            // missing path.
            TextView fourthTextView = rootView.findViewById(id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            TextView secondTextView = rootView.findViewById(id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.thirdTextView;
            TextView thirdTextView = rootView.findViewById(id);
            if (thirdTextView == null) {
                break missingId;
            }

            // The only lookup by a bare number instead of an R.id constant; it is still stored in
            // id so a miss is reported by name like the rest.
            id = 2131296954;
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            ImagePairBinding toolbar = ImagePairBinding.bind(toolbarView);

            return new ActivityIncreaseDiagnosisBinding((LinearLayout) rootView, firstTextView, fourthTextView, imageView, linearLayout, secondTextView, thirdTextView, toolbar);
        }
        // getResourceName returns the package:type/name form for the message; an ID the resources
        // do not know throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityIncreaseDiagnosisBinding inflate(LayoutInflater inflater) {
        // A null parent means root layout parameters from the XML are not applied, so the caller
        // sets LayoutParams when adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityIncreaseDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build LayoutParams from parent while
        // still returning the inflated root.
        View root = inflater.inflate(2131492950, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        // Returns the LinearLayout stored at bind time, with no new lookup.
        return rootView;
    }
}
