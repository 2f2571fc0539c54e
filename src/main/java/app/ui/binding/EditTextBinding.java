/*
 * Binds five views inside an already inflated LinearLayout: an edit, an icon taken from
 * R.id.image, a hint taken from R.id.sub_title, and two more views found by literal integer ids.
 * The constructor keeps no root field, so this class offers no getRoot. The edit is stored twice,
 * as edit and as searchInput. bind throws at the first missing view and names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelratix.student.R;

public final class EditTextBinding {
    @NonNull
    public final EditText edit;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView icon;

    // The search title bar's back button and right text, and the edit under the name the search
    // screen reads.
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView actionArea;

    @NonNull
    public final EditText searchInput;

    public EditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
            @NonNull ImageView icon, @NonNull TextView hint, @NonNull ImageView backButton,
            @NonNull TextView actionArea) {
        this.edit = edit;
        this.hint = hint;
        this.icon = icon;
        this.backButton = backButton;
        this.actionArea = actionArea;
        // searchInput and edit are the same EditText object, so text or listeners set through one
        // name are visible through the other.
        this.searchInput = edit;
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            id = R.id.edit;
            EditText edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            // Literal ids go through the same null check and error path as the R constants, so a
            // missing view still throws with the name the resources report for that id.
            id = 2131296766;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = 2131297746;
            TextView actionArea = rootView.findViewById(id);
            if (actionArea == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws after all five lookups have
            // succeeded.
            return new EditTextBinding((LinearLayout) rootView, edit, icon, hint, backButton,
                    actionArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
