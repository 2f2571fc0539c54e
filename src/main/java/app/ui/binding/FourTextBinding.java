/*
 * Inflates the _four_text layout and binds four TextViews plus a required content container inside
 * a LinearLayout root. Each text view is reachable under two names: one set follows the ids and
 * the other follows the names the screen reads. bind casts the root first and then checks the ids
 * in order, throwing for the first missing one.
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

public final class FourTextBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView four;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView test;

    @NonNull
    public final TextView third;

    // The same views under the names the screen reads.
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The alias fields are assigned across the ids. firstText is the view from R.id.hint,
     * secondText is second, thirdText is the view from R.id.test, and fourthText is four.
     */
    public FourTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull LinearLayout contentContainer, @NonNull TextView four,
            @NonNull TextView second, @NonNull TextView test, @NonNull TextView third) {
        this.rootView = rootView;
        this.four = four;
        this.second = second;
        this.test = test;
        this.third = third;
        this.firstText = third;
        this.fourthText = four;
        this.secondText = second;
        this.thirdText = test;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FourTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This is the only inflate overload. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout._four_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourTextBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        LinearLayout root = (LinearLayout) rootView;
        int id;
        missingId: {
            // content_container must be present for bind to succeed, even though the constructor
            // keeps no field for it.
            id = R.id.content_container;
            LinearLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.four;
            TextView four = rootView.findViewById(id);
            if (four == null) {
                break missingId;
            }

            id = R.id.second;
            TextView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            id = R.id.test;
            TextView test = rootView.findViewById(id);
            if (test == null) {
                break missingId;
            }

            // The view with id hint becomes third, and through the constructor it also becomes
            // firstText.
            id = R.id.hint;
            TextView third = rootView.findViewById(id);
            if (third == null) {
                break missingId;
            }

            // The same root object is passed for both LinearLayout root parameters.
            return new FourTextBinding(root, root, contentContainer, four, second, test, third);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
