/*
 * Inflates _two_text_2 and binds two TextViews inside a LinearLayout root. The second text is also
 * exposed as secondText, and both names point at one view. bind checks title and then second_text,
 * and throws naming the first missing one.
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

public final class TwoTextBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView second;

    // The same views under the names the screen reads.
    public final TextView secondText;

    public TwoTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView firstText,
            @NonNull TextView second) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.second = second;
        // secondText and second are the same TextView.
        this.secondText = second;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout._two_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding2 bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // The view with id title is stored as firstText.
            id = R.id.title;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and runs after both texts were found.
            return new TwoTextBinding2((LinearLayout) rootView, firstText, second);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
