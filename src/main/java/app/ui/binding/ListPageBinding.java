/*
 * Binds a LinearLayout page made of an included header, three inner LinearLayouts, a RecyclerView
 * and seven TextViews. bind finds the twelve children by id in a fixed order, wraps the header in
 * an ImagePairBinding, and builds the object only if every lookup succeeds. inflate creates the
 * layout detached, optionally adds it to a parent, and calls bind. The header and the three inner
 * layouts are also exposed through alias fields that point at the same objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImagePairBinding includeTitle;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view bind found under 2131297710. bind passes each TextView to the constructor
   * parameter of the same name, so for example textView2 is the view under 2131297786.
   */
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
  public final LinearLayout firstLayout;
  /**
   * headerBinding is includeTitle. firstLayout, secondLayout and thirdLayout are linearLayout1,
   * linearLayout2 and linearLayout3, in that order.
   */
  public final ImagePairBinding headerBinding;
  public final LinearLayout secondLayout;
  public final LinearLayout thirdLayout;

  /**
   * Assigns fields and aliases from the arguments without any lookups. The textView argument comes
   * before textView1 in bind's order.
   */
  public ListPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePairBinding includeTitle, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.firstLayout = linearLayout1;
    this.headerBinding = includeTitle;
    this.secondLayout = linearLayout2;
    this.thirdLayout = linearLayout3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the page root that bind expects. A given
    // parent then receives it through addView.
    View root = inflater.inflate(2131492940, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id left at the failing id. For example, if the header
    // and the first two layouts exist but linearLayout3 does not, the message names 2131297069.
    missingId: {
      id = 2131296954;
      // The header is checked as a plain View before ImagePairBinding.bind wraps it. If that call
      // throws, none of the later lookups run.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ImagePairBinding binding_includeTitle = ImagePairBinding.bind(includeTitle);

      id = 2131297038;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131297067;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297069;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131297323;
      // Only located here. This code sets no adapter or layout manager on it.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297669;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297710;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297786;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297797;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297813;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297815;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131297816;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ListPageBinding((LinearLayout) rootView, binding_includeTitle, linearLayout1,
          linearLayout2, linearLayout3, recyclerView, textView, textView1, textView2, textView3,
          textView4, textView5, textView6);
    }
    // Turns the failing id into its resource name for the message. An id with no entry makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
