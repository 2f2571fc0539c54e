/*
 * Holds typed references to the views of an error-report screen under a LinearLayout root: an edit
 * field, a plain view, a nested ImagePairBinding, a list and a submit text view. inflate creates
 * the hierarchy and passes its root to bind, which can also wrap an existing root. bind runs five
 * lookups in a fixed order and throws on the first miss, naming its resource, so no binding is
 * returned with an absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_report_error.
 */
public final class ActivityReportErrorBinding {
    public final LinearLayout rootView;

    public final EditText descriptionEdit;
    /**
     * Declared as plain View, so any view type at R.id.editView is accepted.
     */
    public final View editView;
    /**
     * A binding object from ImagePairBinding.bind, not a View.
     */
    public final ImagePairBinding headerBinding;
    public final RecyclerView recyclerView;
    public final TextView submitBtn;

    /**
     * Stores its arguments unchecked; only bind ensures the looked-up views are non-null.
     */
    public ActivityReportErrorBinding(LinearLayout rootView, EditText descriptionEdit, View editView, ImagePairBinding headerBinding, RecyclerView recyclerView, TextView submitBtn) {
        this.rootView = rootView;
        this.descriptionEdit = descriptionEdit;
        this.editView = editView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.submitBtn = submitBtn;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityReportErrorBinding bind(View rootView) {
        // Keeps the ID being searched for, so after a break it names the view that was absent.
        int id;
        // Every failed check breaks past the return; for example, a missing submitBtn is found out
        // only after the nested header binding has been built.
        missingId: {
            id = R.id.descriptionEdit;
            // A view with this ID that is not an EditText makes the generic assignment throw
            // ClassCastException rather than break.
            EditText descriptionEdit = rootView.findViewById(id);
            if (descriptionEdit == null) {
                break missingId;
            }

            id = R.id.editView;
            View editView = rootView.findViewById(id);
            if (editView == null) {
                break missingId;
            }

            id = 2131296954;
            View headerBindingView = rootView.findViewById(id);
            if (headerBindingView == null) {
                break missingId;
            }
            // Runs before recyclerView and submitBtn are searched for, so it has already run if
            // either of those is missing.
            ImagePairBinding headerBinding = ImagePairBinding.bind(headerBindingView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups pass, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ActivityReportErrorBinding((LinearLayout) rootView, descriptionEdit, editView, headerBinding, recyclerView, submitBtn);
        }
        // getResourceName gives the package:type/name form for the message, or throws
        // Resources.NotFoundException for an ID the resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityReportErrorBinding inflate(LayoutInflater inflater) {
        // With no parent, root layout parameters from the XML are not applied, so the caller sets
        // LayoutParams when adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityReportErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams here; attach is false so the inflated root is
        // returned.
        View root = inflater.inflate(2131492977, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
