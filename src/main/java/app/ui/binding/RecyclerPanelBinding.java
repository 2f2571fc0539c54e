/*
 * Binds a LinearLayout panel holding an included header, a WrapRecyclerView and two text views,
 * either through inflation or from an existing view. bind first finds the header root and wraps it
 * as a nested ImagePairBinding, then finds the remaining children in order. It throws with the
 * resource name of the first child that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.view.WrapRecyclerView;

public final class RecyclerPanelBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the included header view, not a view itself. Its own bind runs
   * inside this class's bind, so a failure there stops construction of this binding too.
   */
  @NonNull
  public final ImagePairBinding wrapList;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull ImagePairBinding wrapList,
      @NonNull WrapRecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.wrapList = wrapList;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(2131492956, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = 2131296954;
      // The included layout is found as a plain View, because only its root is needed to build the
      // nested binding.
      View constraintHead = rootView.findViewById(id);
      if (constraintHead == null) {
        break missingId;
      }
      // The header view is checked before ImagePairBinding.bind runs, so that call only
      // ever receives a found view.
      ImagePairBinding wrapList = ImagePairBinding.bind(constraintHead);

      id = 2131297320;
      WrapRecyclerView recyclerView = (WrapRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297589;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297722;
      // actionText must be found for bind to succeed, exactly like the other children.
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when the header and all three children were found, and the root must be a
      // LinearLayout for the cast to succeed.
      return new RecyclerPanelBinding((LinearLayout) rootView, wrapList, recyclerView, titleText,
          actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
