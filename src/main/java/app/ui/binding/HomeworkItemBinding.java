/*
 * Wraps one homework-record row: a LinearLayout root with nine child views, eight TextViews and
 * one nested LinearLayout. Callers get an instance either from inflate, which creates the tree and
 * delegates to bind, or by calling bind on an existing root. bind throws before any object is
 * built if a single id is missing, so a returned holder never has null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.R;

/**
 * Views of the layout item_class_task_record.
 */
public final class HomeworkItemBinding {
    public final LinearLayout rootView;

    public final TextView quesNumText;
    public final TextView statusText;
    public final TextView subjectText;
    public final TextView teacherText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView typeText;
    /**
     * videoLayout is the only child typed as LinearLayout here. Changing it in the layout to
     * another ViewGroup type would make bind fail with ClassCastException.
     */
    public final LinearLayout videoLayout;
    public final TextView videoNumText;

    public HomeworkItemBinding(LinearLayout rootView, TextView quesNumText, TextView statusText, TextView subjectText, TextView teacherText, TextView timeText, TextView titleText, TextView typeText, LinearLayout videoLayout, TextView videoNumText) {
        this.rootView = rootView;
        this.quesNumText = quesNumText;
        this.statusText = statusText;
        this.subjectText = subjectText;
        this.teacherText = teacherText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.typeText = typeText;
        this.videoLayout = videoLayout;
        this.videoNumText = videoNumText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static HomeworkItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Each step overwrites id before its lookup, so the first null leaves id pointing at
            // that view. For example, if statusText is absent, id is R.id.statusText when the
            // break runs, and the message names it.
            id = R.id.quesNumText;
            TextView quesNumText = rootView.findViewById(id);
            if (quesNumText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subjectText;
            TextView subjectText = rootView.findViewById(id);
            if (subjectText == null) {
                break missingId;
            }

            id = R.id.teacherText;
            TextView teacherText = rootView.findViewById(id);
            if (teacherText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // This lookup uses titleText_homeworkItem, not a plain titleText id, so the layout
            // must declare that exact id even though the field is named titleText.
            id = R.id.titleText_homeworkItem;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.typeText;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            LinearLayout videoLayout = rootView.findViewById(id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.videoNumText;
            TextView videoNumText = rootView.findViewById(id);
            if (videoNumText == null) {
                break missingId;
            }

            return new HomeworkItemBinding((LinearLayout) rootView, quesNumText, statusText, subjectText, teacherText, timeText, titleText, typeText, videoLayout, videoNumText);
        }
        // getResourceName turns the integer id back into its package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Calls the three-argument overload with no parent and no attachment, so the caller must add
     * getRoot() to a container itself.
     */
    public static HomeworkItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static HomeworkItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493072, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
