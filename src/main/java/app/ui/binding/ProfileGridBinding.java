/*
 * Binds a LinearLayout page holding a MyGridView, an ImageView, an included header wrapped in an
 * ImagePairBinding, a ListViewForScrollView and six TextViews. bind looks up the ten children by
 * id in a fixed order and throws on the first one that is missing. inflate creates the layout
 * detached, optionally adds it to a parent, and calls bind. Only the header has a second name,
 * headerBinding, which refers to the same binding object as includeTitle.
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

import com.pelratix.student.view.ListViewForScrollView;
import com.pelratix.student.view.MyGridView;

public final class ProfileGridBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImagePairBinding includeTitle;

  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  // The same views under the names the screen reads.
  public final ImagePairBinding headerBinding;

  /**
   * Stores the arguments as given, with no lookups. headerBinding and includeTitle end up as one
   * reference.
   */
  public ProfileGridBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gridView,
      @NonNull ImageView imageView, @NonNull ImagePairBinding includeTitle,
      @NonNull ListViewForScrollView listView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imageView = imageView;
    this.includeTitle = includeTitle;
    this.listView = listView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.headerBinding = includeTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the page's own root. When attaching is requested,
    // the root is then appended to the parent with addView.
    View root = inflater.inflate(2131492912, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still set to that lookup. For example, if gridView
    // is found and imageView is not, the message names 2131296785.
    missingId: {
      id = 2131296681;
      // The generic findViewById result is cast to MyGridView on assignment. A view of a different
      // class under this id fails here with ClassCastException instead of returning null.
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296785;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296954;
      // The include must exist before ImagePairBinding.bind runs on it. An exception from that
      // call stops the remaining lookups.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ImagePairBinding binding_includeTitle = ImagePairBinding.bind(includeTitle);

      id = 2131296974;
      // Like the grid, this lookup is cast to ListViewForScrollView on assignment.
      ListViewForScrollView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297601;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297616;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297621;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297649;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297674;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131297798;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ProfileGridBinding((LinearLayout) rootView, gridView, imageView,
          binding_includeTitle, listView, textView1, textView2, textView3, textView4, textView5,
          textView6);
    }
    // Names the failing id with getResourceName, which throws Resources.NotFoundException if the
    // id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
