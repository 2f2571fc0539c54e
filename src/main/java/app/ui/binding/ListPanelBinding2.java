/*
 * Wraps an already inflated panel that holds two list views and several text views. It offers only
 * bind, with no inflate, and keeps no field for the root. bind looks up five children in order and
 * throws with the name of the first one missing. The constructor stores the two lists and two of
 * the texts, then copies those same references into further fields so that screens can read them
 * under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelratix.student.view.ListViewForScrollView;

public final class ListPanelBinding2 {
  @NonNull
  public final ListViewForScrollView firstList;

  @NonNull
  public final ListViewForScrollView secondList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  // The same views under the names the video screens read.
  public final ListViewForScrollView lvVideos;
  /**
   * videoListView and lvVideos both hold firstList, and moreListView holds secondList, so each
   * name returns the same object as its primary field.
   */
  public final ListViewForScrollView videoListView;
  public final ListViewForScrollView moreListView;
  public final TextView tvTitle;
  /**
   * tvPlayCount and hitsText both hold footerText, so text set through either one appears in that
   * single view.
   */
  public final TextView tvPlayCount;
  public final TextView hitsText;

  public ListPanelBinding2(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView firstList,
      @NonNull ListViewForScrollView secondList, @NonNull TextView titleItem,
      @NonNull TextView titleText, @NonNull TextView footerText) {
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleText = titleText;
    this.footerText = footerText;
    this.lvVideos = firstList;
    this.videoListView = firstList;
    this.moreListView = secondList;
    this.tvTitle = titleText;
    this.tvPlayCount = footerText;
    this.hitsText = footerText;
  }

  @NonNull
  public static ListPanelBinding2 bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the first missing child in this sequence decides which id
      // the exception reports.
      id = 2131296978;
      ListViewForScrollView firstList = (ListViewForScrollView) rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131297141;
      ListViewForScrollView secondList = (ListViewForScrollView) rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131297689;
      TextView titleItem = (TextView) rootView.findViewById(id);
      if (titleItem == null) {
        break missingId;
      }

      id = 2131297712;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297803;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the constructor's parameter type, and a root of
      // any other type fails here with ClassCastException.
      return new ListPanelBinding2((LinearLayout) rootView, firstList, secondList, titleItem,
          titleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
