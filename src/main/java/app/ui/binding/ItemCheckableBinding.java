/*
 * Inflates a checkable row layout and binds it after confirming that eight expected children
 * exist: a checkbox, its FrameLayout wrapper, a horizontal scroll view, an included title bar, two
 * inner LinearLayouts and two text views. inflate creates the layout and passes its root to bind.
 * bind looks the children up by id in a fixed order, wraps the title bar in its own
 * ImagePairBinding, and throws a NullPointerException naming the first id it cannot find. The root
 * is available through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCheckableBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCheckableBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull FrameLayout checkWrapper, @NonNull HorizontalScrollView dragScrollView,
      @NonNull ImagePairBinding titleBar, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params to the root; attachToParent true requires parent
    // to be non-null for addView.
    View root = inflater.inflate(2131492932, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckableBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The block ends at the first null lookup, leaving id on the missing view so only that one is
    // reported.
    missingId: {
      id = 2131296444;
      CheckBox check = (CheckBox) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = 2131296658;
      FrameLayout checkWrapper = (FrameLayout) rootView.findViewById(id);
      if (checkWrapper == null) {
        break missingId;
      }

      id = 2131296702;
      // The cast expects a HorizontalScrollView; a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      HorizontalScrollView dragScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (dragScrollView == null) {
        break missingId;
      }

      id = 2131296954;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built only after its root is confirmed present, so ImagePairBinding.bind never receives
      // null from this method.
      ImagePairBinding bindingTitleBar = ImagePairBinding.bind(titleLayout);

      id = 2131296970;
      LinearLayout leftLayout = (LinearLayout) rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131297025;
      LinearLayout rightLayout = (LinearLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131297745;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297772;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws after every lookup has passed.
      return new ItemCheckableBinding((LinearLayout) rootView, check, checkWrapper,
          dragScrollView, bindingTitleBar, leftLayout, rightLayout, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
