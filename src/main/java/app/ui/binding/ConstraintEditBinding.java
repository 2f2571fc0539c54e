/*
 * Binds a ConstraintLayout screen that holds two EditText fields, an included header wrapped in an
 * ImagePairBinding, two LinearLayouts and three TextViews. inflate creates the layout detached,
 * optionally adds it to a parent and passes the root to bind. bind finds each child by id in a
 * fixed order, binds the included header through its own binding, and builds the object only if
 * every lookup succeeds. The constructor also fills alias fields with the same references, some
 * under reordered numbers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintEditBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final ImagePairBinding includeTitle;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  // The same views under the names the screen reads.
  public final EditText editText1;
  public final ImagePairBinding headerBinding;
  /**
   * The alias numbers do not follow the layout names: textView1 is textView11, textView2 is
   * textView10 and textView3 is textView12. editText1 is editText, and headerBinding is
   * includeTitle.
   */
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;

  /**
   * Assigns each view to its layout-named field and to its alias, with no lookups of its own.
   */
  public ConstraintEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull EditText editText2, @NonNull ImagePairBinding includeTitle,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.editText = editText;
    this.editText2 = editText2;
    this.includeTitle = includeTitle;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.editText1 = editText;
    this.headerBinding = includeTitle;
    this.textView1 = textView11;
    this.textView2 = textView10;
    this.textView3 = textView12;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so bind receives the layout's own root.
    // Attaching then happens through addView.
    View root = inflater.inflate(2131492971, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block works as in the other bindings: a null lookup jumps to the throw with id
    // left at the failing id. For example, a missing editText2 reports the name of 2131296615.
    missingId: {
      id = 2131296613;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131296615;
      EditText editText2 = rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296954;
      // The include is first looked up as a plain View and is wrapped only after it is found. A
      // missing include is therefore reported under its own id before ImagePairBinding.bind runs,
      // and if that call throws, the later lookups never run.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ImagePairBinding binding_includeTitle = ImagePairBinding.bind(includeTitle);

      id = 2131296996;
      // Both LinearLayout lookups must succeed for bind to return, like every other lookup here.
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131297043;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297611;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131297663;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131297786;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all the
      // lookups have passed.
      return new ConstraintEditBinding((ConstraintLayout) rootView, editText, editText2,
          binding_includeTitle, linearLayout1, linearLayout2, textView10, textView11, textView12);
    }
    // Builds the message from the resource name of the id that failed. An id with no resource
    // entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
