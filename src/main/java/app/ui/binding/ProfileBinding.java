/*
 * Binds the profile screen: a LinearLayout root with a grid view, a row of images, a content area,
 * an included title bar, a scroll view and two text labels. Both inflate overloads finish in bind,
 * which looks up each view in a fixed order, wraps the included title through
 * ImagePairBinding.bind, and throws naming the first id that is absent. The resulting holder never
 * changes and exposes the included title as its own binding rather than as a bare view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.pelratix.student.R;
import com.pelratix.student.view.MyGridView;

public final class ProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Built by ImagePairBinding.bind from the view with id includedTitle, so its fields reach the
   * views inside the include.
   */
  @NonNull
  public final ImagePairBinding includedTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  /**
   * imageView1 to imageView4 do not match the ids with the same numbers; bind spells out the
   * offset.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView subtitleView;

  /**
   * The parameter order follows bind's lookup order, not the field order. A new view has to be
   * inserted at the same position both here and in the call at the end of bind.
   */
  public ProfileBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gridView,
      @NonNull AppCompatImageView coverView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout contentLayout, @NonNull ImagePairBinding includedTitle,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.contentLayout = contentLayout;
    this.includedTitle = includedTitle;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The view is added only after inflation, and
   * bind runs on it either way.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // gridView is looked up first, so its absence is reported ahead of every other view.
      id = R.id.gridView;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // Ids and fields are offset: id imageView1 is coverView, id imageView2 is field imageView1,
      // and the click ids instructionsButton, videoButton and videoButton2 (the numbers the
      // screen compares) are fields imageView2 to imageView4.
      id = R.id.imageView1;
      AppCompatImageView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.instructionsButton;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.videoButton;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.videoButton2;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The include is wrapped by ImagePairBinding.bind before linearLayout, scrollView and
      // the text views are looked up.
      id = R.id.includedTitle;
      View includedTitle = rootView.findViewById(id);
      if (includedTitle == null) {
        break missingId;
      }
      // Any exception thrown by ImagePairBinding.bind leaves this method as is, not through the
      // missing-view message below.
      ImagePairBinding binding_includedTitle = ImagePairBinding.bind(includedTitle);

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The scroll view here is a descendant of the LinearLayout root. It is not the root, unlike
      // in the dashboard binding.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed; a different root
      // type throws ClassCastException here instead of the missing-view error.
      return new ProfileBinding((LinearLayout) rootView, gridView, coverView, imageView1,
          imageView2, imageView3, imageView4, contentLayout, binding_includedTitle, linearLayout,
          scrollView, titleView, subtitleView);
    }
    // For example, a layout without videoButton2 stops at that lookup, and the message ends with
    // id/videoButton2. No view after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
