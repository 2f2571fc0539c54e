/*
 * Binds a message row with a LinearLayout root, one ImageView and two TextViews. inflate builds
 * the tree, and bind looks the three children up by id, throwing a NullPointerException that names
 * the first missing one. The constructor also stores the icon and label under second field names
 * that refer to the same objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMessageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  // The same views under the names the screen reads.
  public final ImageView iconImage;
  public final TextView subtitleText;

  public ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView labelText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelText = labelText;
    this.titleText = titleText;
    // iconImage == icon and subtitleText == labelText by reference, so either name reaches the
    // same widget.
    this.iconImage = icon;
    this.subtitleText = labelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind receive the layout's own root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(2131493136, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id always holds the most recent lookup, so a missing labelText leaves its id there for the
    // message, and titleText is then not searched.
    missingId: {
      id = 2131296732;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297649;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131297803;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new ItemMessageBinding((LinearLayout) rootView, icon, labelText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
