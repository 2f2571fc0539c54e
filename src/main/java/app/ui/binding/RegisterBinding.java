/*
 * Binds a registration form laid out in a ConstraintLayout. inflate builds it, and bind looks up
 * fifteen views by id: a check box, three EditTexts, an ImageView, seven TextViews and three plain
 * Views. It then passes them to the constructor. The first missing view ends the lookup with a
 * NullPointerException naming its id, and eight extra fields repeat stored views under other
 * names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RegisterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText input_name;

  @NonNull
  public final EditText input_number;

  @NonNull
  public final EditText input_reset;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  // The same views under the names the screen reads.
  public final CheckBox agreeCheckBox;
  public final TextView agreementText;
  public final EditText emailInput;
  public final TextView hintText;
  public final EditText nameInput;
  public final EditText phoneInput;
  /**
   * Typed as plain View, so callers reach only View methods through it, such as click listeners,
   * without a cast.
   */
  public final View resetPasswordButton;
  public final TextView sendCodeButton;

  /**
   * Parameters follow bind's lookup order; several share a type, so a swapped pair compiles but
   * binds the wrong widget.
   */
  public RegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText input_name, @NonNull EditText input_number, @NonNull EditText input_reset,
      @NonNull ImageView login_logo, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView tvRegister, @NonNull TextView text6, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.input_name = input_name;
    this.input_number = input_number;
    this.input_reset = input_reset;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tvRegister = tvRegister;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    // Aliases point to the objects stored above: agreeCheckBox is checkbox, agreementText is
    // text4, emailInput is input_number, hintText is tvRegister, nameInput is input_name,
    // phoneInput is input_reset, resetPasswordButton is view3 and sendCodeButton is text3. Text
    // read or set through an alias is the same widget's.
    this.agreeCheckBox = checkbox;
    this.agreementText = text4;
    this.emailInput = input_number;
    this.hintText = tvRegister;
    this.nameInput = input_name;
    this.phoneInput = input_reset;
    this.resetPasswordButton = view3;
    this.sendCodeButton = text3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no parent-derived LayoutParams are built, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the form's root, which bind casts; attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(2131492976, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id always holds the id just searched. If the check box and the name input exist but the
    // number input does not, the break leaves the number input's id for the message, and the
    // remaining twelve lookups are skipped.
    missingId: {
      id = 2131296424;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131296604;
      // Local names drop the underscore of the matching fields; the constructor pairs them by
      // position, so inputName fills input_name, inputNumber fills input_number and inputReset
      // fills input_reset.
      EditText inputName = (EditText) rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = 2131296618;
      EditText inputNumber = (EditText) rootView.findViewById(id);
      if (inputNumber == null) {
        break missingId;
      }

      id = 2131296623;
      EditText inputReset = (EditText) rootView.findViewById(id);
      if (inputReset == null) {
        break missingId;
      }

      id = 2131296809;
      ImageView logoLogin = (ImageView) rootView.findViewById(id);
      if (logoLogin == null) {
        break missingId;
      }

      id = 2131297576;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131297579;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131297657;
      TextView text3 = (TextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131297659;
      TextView text4 = (TextView) rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131297715;
      TextView text5 = (TextView) rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131297740;
      TextView tvRegister = (TextView) rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = 2131297823;
      TextView text6 = (TextView) rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131297874;
      // The three plain Views are found without a cast, so any View class under these ids passes;
      // only a null result fails.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = 2131297880;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = 2131297883;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; casting the root throws
      // ClassCastException unless the layout's top view is a ConstraintLayout.
      return new RegisterBinding((ConstraintLayout) rootView, checkbox, inputName, inputNumber,
          inputReset, logoLogin, text1, text2, text3, text4, text5, tvRegister, text6, view1,
          view2, view3);
    }
    // getResourceName expands the failing id into its package:type/entry name, so the exception
    // says which view the form lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
