/*
 * Holds typed references to the views of one row layout: three CircleImageView images, three
 * signature texts, three time texts and a title text, all under a LinearLayout root. A caller
 * either inflates the layout through inflate, which then calls bind, or passes an existing root
 * straight to bind. bind looks up each child by id in a fixed order and builds the object only
 * when all ten are found. Every view can be reached twice, through its layout-named field and
 * through an alias that the constructor sets to the same reference, so a change made through
 * either name affects the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleAvatarRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView head_img0;

  @NonNull
  public final CircleImageView head_img1;

  @NonNull
  public final CircleImageView head_img2;

  @NonNull
  public final TextView signature0;

  @NonNull
  public final TextView signature1;

  @NonNull
  public final TextView signature2;

  @NonNull
  public final TextView time_txt0;

  @NonNull
  public final TextView time_txt1;

  @NonNull
  public final TextView time_txt2;

  @NonNull
  public final TextView title_txt;

  // The same views under the names the screen reads.
  public final CircleImageView avatarOne;
  /**
   * avatarOne is head_img0, avatarTwo is head_img1 and avatarThree is head_img2, so the
   * declaration order of these aliases differs from their index order.
   */
  public final CircleImageView avatarThree;
  public final CircleImageView avatarTwo;
  /**
   * textView1 to textView3 are time_txt0 to time_txt2, textView4 to textView6 are signature0 to
   * signature2, and textView7 is title_txt.
   */
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;

  /**
   * Does no lookups or checks and only assigns references, so a caller that builds the object
   * directly must supply every view itself.
   */
  public CircleAvatarRowBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView head_img0, @NonNull CircleImageView head_img1,
      @NonNull CircleImageView head_img2, @NonNull TextView signature0,
      @NonNull TextView signature1, @NonNull TextView signature2, @NonNull TextView time_txt0,
      @NonNull TextView time_txt1, @NonNull TextView time_txt2, @NonNull TextView title_txt) {
    this.rootView = rootView;
    this.head_img0 = head_img0;
    this.head_img1 = head_img1;
    this.head_img2 = head_img2;
    this.signature0 = signature0;
    this.signature1 = signature1;
    this.signature2 = signature2;
    this.time_txt0 = time_txt0;
    this.time_txt1 = time_txt1;
    this.time_txt2 = time_txt2;
    this.title_txt = title_txt;
    this.avatarOne = head_img0;
    this.avatarThree = head_img2;
    this.avatarTwo = head_img1;
    this.textView1 = time_txt0;
    this.textView2 = time_txt1;
    this.textView3 = time_txt2;
    this.textView4 = signature0;
    this.textView5 = signature1;
    this.textView6 = signature2;
    this.textView7 = title_txt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters have no parent to be resolved against
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAvatarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so that the returned view is
    // the layout's own root. With true, inflate would return the parent, and bind would then
    // search and cast the wrong view. A non-null parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(2131493092, parent, false);
    if (attachToParent) {
      // Attaching after inflation appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvatarRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still holding the id that failed. For example, if head_img0 is found but
    // head_img1 is not, id is 2131296797 when the block exits. Because the checks run in this
    // order, only the first missing view is reported.
    missingId: {
      id = 2131296796;
      CircleImageView head_img0 = rootView.findViewById(id);
      if (head_img0 == null) {
        break missingId;
      }

      id = 2131296797;
      CircleImageView head_img1 = rootView.findViewById(id);
      if (head_img1 == null) {
        break missingId;
      }

      id = 2131296798;
      CircleImageView head_img2 = rootView.findViewById(id);
      if (head_img2 == null) {
        break missingId;
      }

      id = 2131297589;
      TextView signature0 = rootView.findViewById(id);
      if (signature0 == null) {
        break missingId;
      }

      id = 2131297590;
      TextView signature1 = rootView.findViewById(id);
      if (signature1 == null) {
        break missingId;
      }

      id = 2131297591;
      TextView signature2 = rootView.findViewById(id);
      if (signature2 == null) {
        break missingId;
      }

      id = 2131297694;
      TextView time_txt0 = rootView.findViewById(id);
      if (time_txt0 == null) {
        break missingId;
      }

      id = 2131297695;
      TextView time_txt1 = rootView.findViewById(id);
      if (time_txt1 == null) {
        break missingId;
      }

      id = 2131297696;
      TextView time_txt2 = rootView.findViewById(id);
      if (time_txt2 == null) {
        break missingId;
      }

      id = 2131297731;
      TextView title_txt = rootView.findViewById(id);
      if (title_txt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new CircleAvatarRowBinding((LinearLayout) rootView, head_img0, head_img1, head_img2,
          signature0, signature1, signature2, time_txt0, time_txt1, time_txt2, title_txt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id has no resource entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
