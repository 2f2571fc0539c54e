/*
 * Keeps the eight views of one result layout in final fields, filled once through bind. The static
 * methods run in the order inflate, then bind, then the constructor. bind stops at the first
 * absent view and throws with its resource name, so no holder is ever built with a missing view.
 * The header area is wrapped in its own ImagePairBinding.
 */
package common.student.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ImagePairBinding;
import com.pelratix.student.R;

/**
 * Views of the layout activity_cut_the_result.
 */
public final class WrongQuestionResultBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts it, so the layout's root element
     * has to be a LinearLayout.
     */
    public final LinearLayout rootView;

    public final TextView analysisButton;
    public final TextView finishButton;
    public final ImagePairBinding header;
    public final GridView list;
    public final TextView rightCountText;
    public final TextView scoreText;
    public final TextView titleText;
    public final TextView wrongCountText;

    public WrongQuestionResultBinding(LinearLayout rootView, TextView analysisButton, TextView finishButton, ImagePairBinding header, GridView list, TextView rightCountText, TextView scoreText, TextView titleText, TextView wrongCountText) {
        this.rootView = rootView;
        this.analysisButton = analysisButton;
        this.finishButton = finishButton;
        this.header = header;
        this.list = list;
        this.rightCountText = rightCountText;
        this.scoreText = scoreText;
        this.titleText = titleText;
        this.wrongCountText = wrongCountText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static WrongQuestionResultBinding bind(View rootView) {
        int id;
        // Labelled block: a break jumps to the message code below, with id still holding the id
        // searched last.
        missingId: {
            id = 2131297581;
            TextView analysisButton = rootView.findViewById(id);
            if (analysisButton == null) {
                break missingId;
            }

            id = 2131297616;
            TextView finishButton = rootView.findViewById(id);
            if (finishButton == null) {
                break missingId;
            }

            // Same header id as the course binding uses; the view found is passed whole to
            // ImagePairBinding.bind.
            id = 2131296954;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            ImagePairBinding header = ImagePairBinding.bind(headerView);

            // The generic lookup is cast to GridView at this assignment, so another widget class
            // under this id would fail with a ClassCastException.
            id = R.id.list;
            GridView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.rightCountText;
            TextView rightCountText = rootView.findViewById(id);
            if (rightCountText == null) {
                break missingId;
            }

            id = R.id.scoreText;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.titleText_wrongQuestionResult;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.wrongCountText;
            TextView wrongCountText = rootView.findViewById(id);
            if (wrongCountText == null) {
                break missingId;
            }

            // All eight views were found; only now is the holder built.
            return new WrongQuestionResultBinding((LinearLayout) rootView, analysisButton, finishButton, header, list, rightCountText, scoreText, titleText, wrongCountText);
        }
        // The message is "Missing required view with ID: " followed by the resource name of the id
        // the break left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WrongQuestionResultBinding inflate(LayoutInflater inflater) {
        // Shortcut for an unattached root; the caller adds it to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static WrongQuestionResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to true would return the parent rather than the layout root,
        // so attaching is done by hand below.
        View root = inflater.inflate(2131492926, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
