/*
 * Gives typed access to a LinearLayout progress row that has an arc progress view, three text
 * views and a divider, built by inflating its layout or by binding an existing view. bind checks
 * six children in a fixed order, including an inner container, and throws with the resource name
 * of the first one absent. The constructor receives all six but exposes only the views listed as
 * fields, plus the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.view.progress.ArcProgressCheck;

public final class ProgressItemBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A custom ArcProgressCheck view, so bind casts the found view to that class and any other type
   * at this id fails with ClassCastException.
   */
  @NonNull
  public final ArcProgressCheck progressCheck;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Held as a plain View with no cast, so any view type with that id satisfies bind.
   */
  @NonNull
  public final View divider;

  public ProgressItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ArcProgressCheck progressCheck,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.progressCheck = progressCheck;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The returned value is the inflated root
    // that bind needs.
    View root = inflater.inflate(2131493113, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = 2131297025;
      // The container is looked up first, so if it is missing the message names it even when other
      // views are missing too.
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131297254;
      ArcProgressCheck progressCheck = (ArcProgressCheck) rootView.findViewById(id);
      if (progressCheck == null) {
        break missingId;
      }

      id = 2131297678;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297751;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297800;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131297872;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which is the only step after the lookups that can
      // still fail.
      return new ProgressItemBinding((LinearLayout) rootView, container, progressCheck, titleText,
          subtitleText, valueText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
