/*
 * Holds typed references to the views of one inflated layout, so callers do not look them up
 * repeatedly. inflate builds the view tree, bind finds each required view by id and either builds
 * the holder or throws, and the constructor only stores what bind found. The header is a nested
 * ImagePairBinding built from its own subview.
 */
package common.student.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImagePairBinding;
import com.pelratix.student.R;

/**
 * Views of the layout activity_course_introduce.
 */
public final class CourseIntroduceBinding {
    /**
     * The inflated root; bind casts it to LinearLayout, so a root of another type fails with a
     * ClassCastException.
     */
    public final LinearLayout rootView;

    public final TextView buyButton;
    public final ImageView cover;
    public final TextView descriptionText;
    public final ImagePairBinding header;
    public final TextView learnersText;
    public final TextView priceText;
    public final RecyclerView recyclerView;
    public final TextView startButton;
    public final TextView titleText;

    public CourseIntroduceBinding(LinearLayout rootView, TextView buyButton, ImageView cover, TextView descriptionText, ImagePairBinding header, TextView learnersText, TextView priceText, RecyclerView recyclerView, TextView startButton, TextView titleText) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.cover = cover;
        this.descriptionText = descriptionText;
        this.header = header;
        this.learnersText = learnersText;
        this.priceText = priceText;
        this.recyclerView = recyclerView;
        this.startButton = startButton;
        this.titleText = titleText;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static CourseIntroduceBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves in id the view that was absent,
        // and the code after the block names it.
        missingId: {
            id = R.id.buyButton;
            TextView buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131296954;
            // The header is found as a plain View and handed whole to ImagePairBinding.bind, which
            // builds the nested holder from that subtree.
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            ImagePairBinding header = ImagePairBinding.bind(headerView);

            id = R.id.learnersText;
            TextView learnersText = rootView.findViewById(id);
            if (learnersText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297029;
            TextView startButton = rootView.findViewById(id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.titleText_courseIntroduce;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all nine lookups have succeeded.
            return new CourseIntroduceBinding((LinearLayout) rootView, buyButton, cover, descriptionText, header, learnersText, priceText, recyclerView, startButton, titleText);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CourseIntroduceBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the caller receives the bare root and adds it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static CourseIntroduceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the inflater give the root layout params suited to
        // parent, without adding it.
        View root = inflater.inflate(2131492924, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
