package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Views of the layout fragment_increase_diagnosis.
 */
public final class DualRecyclerBinding {
    public final LinearLayout rootView;

    public final RecyclerView chapterList;
    public final RecyclerView knowledgeList;

    public DualRecyclerBinding(LinearLayout rootView, RecyclerView chapterList, RecyclerView knowledgeList) {
        this.rootView = rootView;
        this.chapterList = chapterList;
        this.knowledgeList = knowledgeList;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static DualRecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.chapterList;
            RecyclerView chapterList = rootView.findViewById(id);
            if (chapterList == null) {
                break missingId;
            }

            id = R.id.knowledgeList;
            RecyclerView knowledgeList = rootView.findViewById(id);
            if (knowledgeList == null) {
                break missingId;
            }

            return new DualRecyclerBinding((LinearLayout) rootView, chapterList, knowledgeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DualRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static DualRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493052, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
