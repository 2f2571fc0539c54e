/*
 * Inflates progress_bar and binds two CustomHorizontalProgressBar views and three TextViews inside
 * a LinearLayout root. Each view also has a second name that the screen reads. bind looks up
 * progress, progress_background, progress_text, second_value and third in that order. It throws
 * for the first one missing and names that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.R;
import com.pelratix.student.view.progress.CustomHorizontalProgressBar;

public final class ProgressBarBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomHorizontalProgressBar progress;

    @NonNull
    public final CustomHorizontalProgressBar progressBackground;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    // The same views under the names the screen reads.
    public final TextView label;
    public final TextView percentText;
    public final CustomHorizontalProgressBar progressBar;
    public final CustomHorizontalProgressBar secondaryProgressBar;
    public final TextView valueText;

    /**
     * Each alias is assigned from one of the constructor's arguments. label is progressText,
     * valueText is second, percentText is third, progressBar is progress, and secondaryProgressBar
     * is progressBackground. Each pair refers to one view.
     */
    public ProgressBarBinding(@NonNull LinearLayout rootView,
            @NonNull CustomHorizontalProgressBar progress,
            @NonNull CustomHorizontalProgressBar progressBackground,
            @NonNull TextView progressText, @NonNull TextView second, @NonNull TextView third) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressBackground = progressBackground;
        this.progressText = progressText;
        this.second = second;
        this.third = third;
        this.label = progressText;
        this.percentText = third;
        this.progressBar = progress;
        this.secondaryProgressBar = progressBackground;
        this.valueText = second;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so bind gets the layout root. A true
        // attachToParent then needs a non-null parent for the later addView call.
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // Both bars must be CustomHorizontalProgressBar instances. findViewById returns the
            // view typed by this assignment, so a different widget class fails with
            // ClassCastException.
            id = R.id.progress;
            CustomHorizontalProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_background;
            CustomHorizontalProgressBar progressBackground = rootView.findViewById(id);
            if (progressBackground == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            // The view with id second_value is kept as second and, through the constructor, as
            // valueText.
            id = R.id.second_value;
            TextView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            id = R.id.third;
            TextView third = rootView.findViewById(id);
            if (third == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws after all five views were found.
            return new ProgressBarBinding((LinearLayout) rootView, progress,
                    progressBackground, progressText, second, third);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
