/*
 * Holds typed references to the views of a detail page whose root is a LinearLayout, built either
 * by inflating that layout or by binding a tree that is already inflated. Both inflate overloads
 * end in bind. bind looks up each required child by id in a fixed order and throws at the first
 * one that is missing, naming that view's resource. An included header subtree is handed to
 * ImagePairBinding.bind, so this binding nests that one and exposes it as header.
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
import androidx.core.widget.NestedScrollView;

import com.pelratix.student.view.ListViewForScrollView;
import com.pelratix.student.view.MyGridView;

public final class DetailPageBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImagePairBinding header;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both of these
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public DetailPageBinding2(@NonNull LinearLayout rootView, @NonNull MyGridView gridView,
      @NonNull ImageView coverImage, @NonNull ImagePairBinding header,
      @NonNull LinearLayout contentPanel, @NonNull ListViewForScrollView listView,
      @NonNull ImageView layoutDetailCenter, @NonNull ImageView layoutContextSearch,
      @NonNull NestedScrollView nestScrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.coverImage = coverImage;
    this.header = header;
    this.contentPanel = contentPanel;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attaching, so the caller
    // must place the returned root in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout root rather
    // than the parent, and bind can search from that root. A given parent only supplies the layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(2131492984, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding2 bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = 2131296682;
      // Each lookup searches the whole subtree under rootView. A null result jumps past the block
      // to the throw, with id still holding this view's id.
      MyGridView gridView = (MyGridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296839;
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131296954;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // The included view is null-checked before ImagePairBinding.bind, so that bind never
      // receives null.
      ImagePairBinding header = ImagePairBinding.bind(headerView);

      // No lookup happens here because the root itself serves as the content panel, so this step
      // cannot reach the missing-view throw. A root that is not a LinearLayout fails with
      // ClassCastException instead.
      LinearLayout contentPanel = (LinearLayout) rootView;

      id = 2131296974;
      ListViewForScrollView listView = (ListViewForScrollView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297421;
      ImageView layoutDetailCenter = (ImageView) rootView.findViewById(id);
      if (layoutDetailCenter == null) {
        break missingId;
      }

      id = 2131297429;
      ImageView layoutContextSearch = (ImageView) rootView.findViewById(id);
      if (layoutContextSearch == null) {
        break missingId;
      }

      id = 2131297451;
      NestedScrollView nestScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = 2131297766;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297767;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. contentPanel is passed twice because
      // it is both the root and the content panel.
      return new DetailPageBinding2(contentPanel, gridView, coverImage, header,
          contentPanel, listView, layoutDetailCenter, layoutContextSearch, nestScrollView,
          titleText, subtitleText);
    }
    // Example: if the grid view is found but the cover image is not, id still holds the cover
    // image's id here, so the message names that resource and not the grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
