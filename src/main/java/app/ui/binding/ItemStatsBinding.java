/*
 * Binds a stats row made of seven TextViews under a LinearLayout root. inflate builds the layout
 * and hands its root to bind. bind searches the seven ids in the same order as the numbered fields
 * and passes them to the constructor. The first missing view throws a NullPointerException naming
 * its id, so a returned binding always has all seven.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemStatsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  /**
   * All seven view parameters share one type, so two swapped arguments still compile but bind the
   * wrong views; bind passes them in lookup order, first to seventh.
   */
  public ItemStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText1,
      @NonNull TextView labelText2, @NonNull TextView labelText3, @NonNull TextView labelText4,
      @NonNull TextView labelText5, @NonNull TextView labelText6, @NonNull TextView labelText7) {
    this.rootView = rootView;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by hand so the root, not the
    // parent, goes to bind, and a true flag needs a non-null parent.
    View root = inflater.inflate(2131493134, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: if labelText1 to labelText4 are found but the fifth lookup returns null, the break
    // leaves id at the fifth id, the message names it, and the sixth and seventh are never
    // searched.
    missingId: {
      id = 2131297583;
      // The cast precedes the null check, so a non-TextView under this id throws
      // ClassCastException instead of the missing-view error.
      TextView labelText1 = (TextView) rootView.findViewById(id);
      if (labelText1 == null) {
        break missingId;
      }

      id = 2131297600;
      TextView labelText2 = (TextView) rootView.findViewById(id);
      if (labelText2 == null) {
        break missingId;
      }

      id = 2131297648;
      TextView labelText3 = (TextView) rootView.findViewById(id);
      if (labelText3 == null) {
        break missingId;
      }

      id = 2131297675;
      TextView labelText4 = (TextView) rootView.findViewById(id);
      if (labelText4 == null) {
        break missingId;
      }

      id = 2131297680;
      TextView labelText5 = (TextView) rootView.findViewById(id);
      if (labelText5 == null) {
        break missingId;
      }

      id = 2131297713;
      TextView labelText6 = (TextView) rootView.findViewById(id);
      if (labelText6 == null) {
        break missingId;
      }

      id = 2131297799;
      TextView labelText7 = (TextView) rootView.findViewById(id);
      if (labelText7 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemStatsBinding((LinearLayout) rootView, labelText1, labelText2, labelText3,
          labelText4, labelText5, labelText6, labelText7);
    }
    // getResourceName expands the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
