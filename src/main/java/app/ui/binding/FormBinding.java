/*
 * Holds typed references to the views of one form layout: an input field, an included title bar
 * and two text views under a LinearLayout root. Either inflate the layout through inflate, which
 * hands the new root to bind, or call bind on a root that already exists. bind looks up each child
 * by id in a fixed order and stops at the first one missing, so a binding it returns has every
 * field set.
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

public final class FormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText input;

  /**
   * Holds a nested binding built from the included title bar's root, so the title bar's own
   * children are reached through this field.
   */
  @NonNull
  public final ImagePairBinding titleBar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public FormBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull ImagePairBinding titleBar, @NonNull TextView labelText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.input = input;
    this.titleBar = titleBar;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params for the root,
    // while attaching is done by the explicit addView below; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // only a full set of views reaches the return.
    missingId: {
      id = 2131296611;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = 2131296954;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      ImagePairBinding bindingTitleBar = ImagePairBinding.bind(titleLayout);

      id = 2131297662;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131297786;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new FormBinding((LinearLayout) rootView, input, bindingTitleBar, labelText, valueText);
    }
    // getResourceName turns the numeric id back into its resource name for the message; the label
    // and this local can share the name missingId because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
