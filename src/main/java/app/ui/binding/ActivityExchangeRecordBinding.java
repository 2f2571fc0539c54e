/*
 * Gives code typed access to the views of one layout: a RecyclerView for records, a nested
 * ImagePairBinding, and the LinearLayout root. bind looks up the children in a fixed order. It
 * stops at the first missing one and throws a NullPointerException with that id's resource name.
 * inflate is the usual entry point: it builds the tree, attaches it to the parent if asked, and
 * then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;

/**
 * Views of the layout activity_exchange_record.
 */
public final class ActivityExchangeRecordBinding {
    public final LinearLayout rootView;

    public final RecyclerView recordList;
    public final ImagePairBinding titleBar;

    public ActivityExchangeRecordBinding(LinearLayout rootView, RecyclerView recordList, ImagePairBinding titleBar) {
        this.rootView = rootView;
        this.recordList = recordList;
        this.titleBar = titleBar;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityExchangeRecordBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recordList;
            RecyclerView recordList = rootView.findViewById(id);
            if (recordList == null) {
                break missingId;
            }

            // Reassigning id here means that if recordList was found but this view is absent, the
            // message names this id rather than R.id.recordList.
            id = 2131296954;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ImagePairBinding titleBar = ImagePairBinding.bind(titleBarView);

            // The cast is unchecked, so passing a root that is not a LinearLayout throws
            // ClassCastException.
            return new ActivityExchangeRecordBinding((LinearLayout) rootView, recordList, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityExchangeRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExchangeRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(2131492936, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
