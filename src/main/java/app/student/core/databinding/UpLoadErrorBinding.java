/*
 * Gives typed access to the views of one screen layout. inflate() creates the layout from its
 * resource and hands the root to bind(), which looks up every required view by ID in a fixed
 * order, wraps the nested title bar in its own binding and passes everything to the constructor. A
 * missing view aborts binding with an exception naming that view's resource, so an instance built
 * this way has all its fields set. The fields are final and never reassigned, so callers read them
 * directly or take the root from getRoot().
 */
package app.student.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImagePairBinding;
import com.pelratix.student.R;

/**
 * Views of the layout activity_up_load_error.
 */
public final class UpLoadErrorBinding {
    /**
     * Root view of the layout; bind() casts its argument to LinearLayout to fill it.
     */
    public final LinearLayout rootView;

    /**
     * Each view field is filled by bind() from a lookup under rootView and is non-null whenever
     * the instance came from bind() or inflate().
     */
    public final EditText answerDescEdit;
    public final LinearLayout answerPhotoLayout;
    public final RecyclerView answerPhotoList;
    public final LinearLayout chapterLayout;
    public final TextView chapterText;
    public final LinearLayout errorTypeLayout;
    public final TextView errorTypeText;
    public final RecyclerView knowledgeList;
    public final LinearLayout knowledgePointLayout;
    public final EditText questionDescEdit;
    public final LinearLayout questionPhotoLayout;
    public final RecyclerView questionPhotoList;
    public final TextView submitButton;
    /**
     * A nested binding rather than a view: bind() creates it over the view found for the title
     * bar.
     */
    public final ImagePairBinding titleBar;

    /**
     * Stores the references unchecked; only bind() guarantees they are present.
     */
    public UpLoadErrorBinding(LinearLayout rootView, EditText answerDescEdit, LinearLayout answerPhotoLayout, RecyclerView answerPhotoList, LinearLayout chapterLayout, TextView chapterText, LinearLayout errorTypeLayout, TextView errorTypeText, RecyclerView knowledgeList, LinearLayout knowledgePointLayout, EditText questionDescEdit, LinearLayout questionPhotoLayout, RecyclerView questionPhotoList, TextView submitButton, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.answerDescEdit = answerDescEdit;
        this.answerPhotoLayout = answerPhotoLayout;
        this.answerPhotoList = answerPhotoList;
        this.chapterLayout = chapterLayout;
        this.chapterText = chapterText;
        this.errorTypeLayout = errorTypeLayout;
        this.errorTypeText = errorTypeText;
        this.knowledgeList = knowledgeList;
        this.knowledgePointLayout = knowledgePointLayout;
        this.questionDescEdit = questionDescEdit;
        this.questionPhotoLayout = questionPhotoLayout;
        this.questionPhotoList = questionPhotoList;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static UpLoadErrorBinding bind(View rootView) {
        // Set before every lookup, so after a break it still holds the ID whose view was not
        // found.
        int id;
        // Any break leaves this labeled block and falls through to the throw; a run with every
        // view present returns from inside it.
        missingId: {
            id = R.id.answerDescEdit;
            EditText answerDescEdit = rootView.findViewById(id);
            if (answerDescEdit == null) {
                break missingId;
            }

            id = 2131296828;
            LinearLayout answerPhotoLayout = rootView.findViewById(id);
            if (answerPhotoLayout == null) {
                break missingId;
            }

            id = R.id.answerPhotoList;
            RecyclerView answerPhotoList = rootView.findViewById(id);
            if (answerPhotoList == null) {
                break missingId;
            }

            id = 2131297066;
            LinearLayout chapterLayout = rootView.findViewById(id);
            if (chapterLayout == null) {
                break missingId;
            }

            id = R.id.chapterText;
            TextView chapterText = rootView.findViewById(id);
            if (chapterText == null) {
                break missingId;
            }

            id = 2131297070;
            LinearLayout errorTypeLayout = rootView.findViewById(id);
            if (errorTypeLayout == null) {
                break missingId;
            }

            id = R.id.errorTypeText;
            TextView errorTypeText = rootView.findViewById(id);
            if (errorTypeText == null) {
                break missingId;
            }

            id = R.id.knowledgeList;
            RecyclerView knowledgeList = rootView.findViewById(id);
            if (knowledgeList == null) {
                break missingId;
            }

            id = 2131297027;
            LinearLayout knowledgePointLayout = rootView.findViewById(id);
            if (knowledgePointLayout == null) {
                break missingId;
            }

            id = R.id.questionDescEdit;
            EditText questionDescEdit = rootView.findViewById(id);
            if (questionDescEdit == null) {
                break missingId;
            }

            id = 2131296827;
            LinearLayout questionPhotoLayout = rootView.findViewById(id);
            if (questionPhotoLayout == null) {
                break missingId;
            }

            id = R.id.questionPhotoList;
            RecyclerView questionPhotoList = rootView.findViewById(id);
            if (questionPhotoList == null) {
                break missingId;
            }

            id = 2131297786;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Reached only with a non-null title bar view, since the null check above breaks out
            // first.
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The cast needs the bound root to be a LinearLayout, otherwise this throws
            // ClassCastException after all lookups succeeded.
            return new UpLoadErrorBinding((LinearLayout) rootView, answerDescEdit, answerPhotoLayout, answerPhotoList, chapterLayout, chapterText, errorTypeLayout, errorTypeText, knowledgeList, knowledgePointLayout, questionDescEdit, questionPhotoLayout, questionPhotoList, submitButton, titleBar);
        }
        // Turns the failing ID into its resource name for the message, in Android's
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent and no attaching: the inflater has no parent to build layout params for the root
     * from, and the root comes back unattached.
     */
    public static UpLoadErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static UpLoadErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even with a parent, so the parent only supplies layout params
        // here and the returned view is the layout's own root.
        View root = inflater.inflate(2131492992, parent, false);
        if (attachToParent) {
            // The view is added before bind() runs, so a missing view throws with the root already
            // in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the rootView field itself.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
