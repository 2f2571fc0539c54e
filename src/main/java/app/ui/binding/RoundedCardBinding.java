/*
 * Binds a LinearLayout card that contains a RoundedImageView, an inner LinearLayout and four
 * TextViews. bind requires all six ids to resolve, in order, before it builds the object. The
 * constructor exposes the inner layout and the memo, time and title texts under their layout names
 * and under aliases that hold the same references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView_memo;

  @NonNull
  public final TextView textView_time;

  @NonNull
  public final TextView textView_title;

  // The same views under the names the screen reads.
  public final LinearLayout contentLayout;
  /**
   * The alias numbers follow neither the declaration order nor the ids: textView1 is
   * textView_memo, textView2 is textView_title and textView3 is textView_time. contentLayout is
   * linearLayout.
   */
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;

  /**
   * Receives the root and the six views bind found, in bind's lookup order, and does no lookups of
   * its own.
   */
  public RoundedCardBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull TextView textView_memo, @NonNull TextView textView_time,
      @NonNull TextView textView_title) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textView_memo = textView_memo;
    this.textView_time = textView_time;
    this.textView_title = textView_title;
    this.contentLayout = linearLayout;
    this.textView1 = textView_memo;
    this.textView2 = textView_title;
    this.textView3 = textView_time;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the card root. A given parent receives the root
    // afterwards through addView.
    View root = inflater.inflate(2131493190, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still holding that lookup. For example, if the
    // image is missing, the message names 2131296796 and no other lookups run.
    missingId: {
      id = 2131296796;
      // The image must be a RoundedImageView. A different widget class under this id fails the
      // assignment with ClassCastException.
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297025;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297608;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297615;
      TextView textView_memo = rootView.findViewById(id);
      if (textView_memo == null) {
        break missingId;
      }

      id = 2131297633;
      TextView textView_time = rootView.findViewById(id);
      if (textView_time == null) {
        break missingId;
      }

      id = 2131297769;
      TextView textView_title = rootView.findViewById(id);
      if (textView_title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RoundedCardBinding((LinearLayout) rootView, imageView, linearLayout, textView,
          textView_memo, textView_time, textView_title);
    }
    // An id with no resource entry makes getResourceName throw Resources.NotFoundException instead
    // of building this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
