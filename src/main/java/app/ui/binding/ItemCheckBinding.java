/*
 * Binds a list-item layout whose root is a LinearLayout. inflate creates the tree and bind
 * requires four child views by id, stopping at the first missing one with a NullPointerException
 * that names it. The resulting object exposes the root, the check box and the title text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.view.ListViewForScrollView;

public final class ItemCheckBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  public ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ListViewForScrollView listView, @NonNull LinearLayout linearLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View the layout root that bind expects; the
    // parent, if any, only supplies LayoutParams, and attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(2131493106, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If the check box is found but the list view is not, id still holds the list view's id when
    // the break jumps to the error.
    missingId: {
      id = 2131296441;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296751;
      // The cast targets the custom ListViewForScrollView type, so a plain ListView under this id
      // would throw ClassCastException.
      ListViewForScrollView listView = (ListViewForScrollView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297025;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297608;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemCheckBinding((LinearLayout) rootView, checkBox, listView, linearLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
