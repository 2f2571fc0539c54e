/*
 * Binds a ConstraintLayout form made of four EditText inputs, an included header wrapped in an
 * ImagePairBinding, seven TextViews and four plain Views. bind resolves sixteen child ids in a
 * fixed order and throws on the first one that is missing. inflate creates the layout detached,
 * optionally adds it to a parent, then calls bind. The constructor stores the views under their
 * layout names and also under role-named aliases. The fourth EditText can be reached only through
 * its alias, codeInput.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final ImagePairBinding includeTitle;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  // The same views under the names the screen reads.
  public final EditText accountInput;
  /**
   * accountInput is editText, passwordInput is editText2, confirmPasswordInput is editText3, and
   * codeInput is the editText4 argument, which has no layout-named field.
   */
  public final EditText codeInput;
  public final EditText confirmPasswordInput;
  public final ImagePairBinding headerBinding;
  public final EditText passwordInput;
  /**
   * textView1 is the same view as textView13, not textView2. headerBinding is includeTitle.
   */
  public final TextView textView1;

  /**
   * Takes the root plus the sixteen views bind found, in bind's lookup order. The layout-named
   * fields and the aliases are assigned from the same arguments, so each alias and its source are
   * one object.
   */
  public ConstraintFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull ImagePairBinding includeTitle, @NonNull TextView textView,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView2,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.editText = editText;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.includeTitle = includeTitle;
    this.textView13 = textView13;
    this.textView2 = textView2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.accountInput = editText;
    this.codeInput = editText4;
    this.confirmPasswordInput = editText3;
    this.headerBinding = includeTitle;
    this.passwordInput = editText2;
    this.textView1 = textView13;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the form's own root rather than the parent, then
    // attaches with addView only when asked.
    View root = inflater.inflate(2131492941, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still holding that lookup's id. For example, if
    // editText and editText2 exist but editText3 does not, the message names 2131296618.
    missingId: {
      id = 2131296604;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131296608;
      EditText editText2 = rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296618;
      EditText editText3 = rootView.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131296623;
      EditText editText4 = rootView.findViewById(id);
      if (editText4 == null) {
        break missingId;
      }

      id = 2131297546;
      // Found as a plain View and bound through ImagePairBinding.bind only after the null check,
      // so a missing include is reported under this id.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ImagePairBinding binding_includeTitle = ImagePairBinding.bind(includeTitle);

      id = 2131297576;
      // Each of these TextViews must exist for bind to succeed, whatever fields they end up in.
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297613;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = 2131297614;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = 2131297657;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297715;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131297800;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131297823;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131297874;
      // These lookups assign to View, so any widget class under these ids passes. Only absence
      // fails.
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = 2131297876;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = 2131297880;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = 2131297883;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ConstraintFormBinding((ConstraintLayout) rootView, editText, editText2, editText3,
          editText4, binding_includeTitle, textView, textView13, textView14, textView2, textView5,
          textView6, textView7, view3, view4, view5, view6);
    }
    // Names the failing id through getResourceName. An id with no resource entry makes that call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
