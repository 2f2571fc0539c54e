/*
 * Binds a screen layout with a custom grid view, a custom list view, an included title bar, a
 * content LinearLayout, six text views and a divider, all under a LinearLayout root. inflate
 * creates the layout and hands its root to bind, which walks the eleven child ids in a fixed
 * order. The title bar is wrapped in its own ImagePairBinding as soon as it is found, before the
 * later lookups run. The first missing id ends the walk with a NullPointerException naming it, so
 * all twelve fields of a returned binding are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.view.ListViewForScrollView;
import com.pelratix.student.view.MyGridView;

public final class ProfileBinding3 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyGridView gridView;

  /**
   * Nested binding for the included title bar; its children are reached through this field.
   */
  @NonNull
  public final ImagePairBinding titleBar;

  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * Stored as a plain View, so bind applies no cast and accepts any view class under this id.
   */
  @NonNull
  public final View divider;

  public ProfileBinding3(@NonNull LinearLayout rootView, @NonNull MyGridView gridView,
      @NonNull ImagePairBinding titleBar, @NonNull ListViewForScrollView listView,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull View divider) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleBar = titleBar;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is done below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131492990, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding3 bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The block exits on the first null with id left on that view, so later children are not
    // checked once one is missing.
    missingId: {
      id = 2131296682;
      MyGridView gridView = (MyGridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296954;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding has already been built and is simply dropped
      // along with the partial results.
      ImagePairBinding bindingTitleBar = ImagePairBinding.bind(titleLayout);

      id = 2131296974;
      // The cast expects this project's custom list class; a plain ListView under this id would
      // throw ClassCastException here.
      ListViewForScrollView list = (ListViewForScrollView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = 2131297076;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297581;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297630;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297638;
      TextView thirdText = (TextView) rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297717;
      TextView fourthText = (TextView) rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131297798;
      TextView fifthText = (TextView) rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131297803;
      TextView sixthText = (TextView) rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131297872;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws after all eleven lookups
      // succeed.
      return new ProfileBinding3((LinearLayout) rootView, gridView, bindingTitleBar, list,
          contentLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName maps the failing id back to a resource name so the message shows which child
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
