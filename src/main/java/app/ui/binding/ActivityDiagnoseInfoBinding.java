/*
 * Binds the views of a chapter selection screen: a chapter RecyclerView, a create button, a
 * select-all icon and row, a subject and grade label, and two included sub-layouts with their own
 * bindings. inflate creates the tree and passes its root to bind, which resolves the views in a
 * fixed sequence. The first lookup that returns null ends the sequence and leads to a
 * NullPointerException naming that id. The constructor only stores references; it does no checking
 * of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_diagnose_info.
 */
public final class ActivityDiagnoseInfoBinding {
    public final LinearLayout rootView;

    public final RecyclerView chapterList;
    public final TextView createButton;
    /**
     * A nested binding, built by TitleBarBinding2.bind from the view found under the emptyLayout
     * id.
     */
    public final TitleBarBinding2 emptyLayout;
    public final ImageView selectAllIcon;
    public final LinearLayout selectAllLayout;
    public final TextView subjectGradeText;
    public final ImagePairBinding titleBar;

    public ActivityDiagnoseInfoBinding(LinearLayout rootView, RecyclerView chapterList, TextView createButton, TitleBarBinding2 emptyLayout, ImageView selectAllIcon, LinearLayout selectAllLayout, TextView subjectGradeText, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.chapterList = chapterList;
        this.createButton = createButton;
        this.emptyLayout = emptyLayout;
        this.selectAllIcon = selectAllIcon;
        this.selectAllLayout = selectAllLayout;
        this.subjectGradeText = subjectGradeText;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityDiagnoseInfoBinding bind(View rootView) {
        // Shared by every step so the failure path can report whichever id was tried last.
        int id;
        missingId: {
            // Each assignment to a typed local inserts a cast, so a view of the wrong class under
            // this id throws ClassCastException instead of reaching the missing-view path.
            id = R.id.chapterList;
            RecyclerView chapterList = rootView.findViewById(id);
            if (chapterList == null) {
                break missingId;
            }

            // Several ids in this method are literal numbers rather than R.id fields; a change to
            // the resource ids must be reflected here by hand.
            id = 2131297774;
            TextView createButton = rootView.findViewById(id);
            if (createButton == null) {
                break missingId;
            }

            id = 2131296947;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // Runs only when the container view exists. Failures inside TitleBarBinding2.bind are
            // not caught here, so they propagate unchanged.
            TitleBarBinding2 emptyLayout = TitleBarBinding2.bind(emptyLayoutView);

            id = R.id.selectAllIcon;
            ImageView selectAllIcon = rootView.findViewById(id);
            if (selectAllIcon == null) {
                break missingId;
            }

            // The select-all row is typed as LinearLayout, so a layout that declares a different
            // view class under this id fails at this assignment.
            id = 2131296980;
            LinearLayout selectAllLayout = rootView.findViewById(id);
            if (selectAllLayout == null) {
                break missingId;
            }

            id = R.id.subjectGradeText;
            TextView subjectGradeText = rootView.findViewById(id);
            if (subjectGradeText == null) {
                break missingId;
            }

            // The same literal is used for titleBar in every binding in this set that has a
            // titleBar field.
            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // All seven lookups passed; only now is the root cast, and the object is built.
            return new ActivityDiagnoseInfoBinding((LinearLayout) rootView, chapterList, createButton, emptyLayout, selectAllIcon, selectAllLayout, subjectGradeText, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Equivalent to inflating with no parent and no attachment; the caller must add the returned
     * root to a hierarchy itself.
     */
    public static ActivityDiagnoseInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivityDiagnoseInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by calling addView after inflation, so the inflater itself
        // never attaches and bind always receives the layout's own root.
        View root = inflater.inflate(2131492927, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
