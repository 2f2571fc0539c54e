/*
 * Binds a LinearLayout item holding a RoundedImageView, a plain ImageView, an included header
 * wrapped in an ImagePairBinding, two inner LinearLayouts and three TextViews. bind looks up the
 * eight children in a fixed order and builds the object only when all of them are present. inflate
 * creates the layout detached, optionally adds it to a parent, then calls bind. Each view is also
 * exposed through an alias field that holds the same reference, so the two names cannot point at
 * different views.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedAvatarItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imageView_header;

  @NonNull
  public final ImageView imageView_member;

  @NonNull
  public final ImagePairBinding includeTitle;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView_content;

  @NonNull
  public final TextView textView_date;

  // The same views under the names the screen reads.
  public final RoundedImageView avatarImage;
  /**
   * avatarImage is imageView_header and badgeImage is imageView_member. firstLayout and
   * secondLayout are linearLayout1 and linearLayout2, and headerBinding is includeTitle.
   */
  public final ImageView badgeImage;
  public final LinearLayout firstLayout;
  public final ImagePairBinding headerBinding;
  public final LinearLayout secondLayout;
  /**
   * textView1 is textView11, textView2 is textView_content and textView3 is textView_date.
   */
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;

  /**
   * Assigns every argument twice, once to its layout-named field and once to its alias. No lookups
   * happen here.
   */
  public RoundedAvatarItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imageView_header, @NonNull ImageView imageView_member,
      @NonNull ImagePairBinding includeTitle, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView11,
      @NonNull TextView textView_content, @NonNull TextView textView_date) {
    this.rootView = rootView;
    this.imageView_header = imageView_header;
    this.imageView_member = imageView_member;
    this.includeTitle = includeTitle;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView11 = textView11;
    this.textView_content = textView_content;
    this.textView_date = textView_date;
    this.avatarImage = imageView_header;
    this.badgeImage = imageView_member;
    this.firstLayout = linearLayout1;
    this.headerBinding = includeTitle;
    this.secondLayout = linearLayout2;
    this.textView1 = textView11;
    this.textView2 = textView_content;
    this.textView3 = textView_date;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the item's own root. Attaching, when requested, is
    // done with addView.
    View root = inflater.inflate(2131492970, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedAvatarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id at the failing lookup. For example, if
    // imageView_header exists but imageView_member does not, the message names 2131296762.
    missingId: {
      id = 2131296732;
      // Assigning to RoundedImageView casts the generic lookup result, so another widget class
      // under this id throws ClassCastException here.
      RoundedImageView imageView_header = rootView.findViewById(id);
      if (imageView_header == null) {
        break missingId;
      }

      id = 2131296762;
      ImageView imageView_member = rootView.findViewById(id);
      if (imageView_member == null) {
        break missingId;
      }

      id = 2131296954;
      // Checked as a plain View, then wrapped by ImagePairBinding.bind. If that call throws, the
      // remaining lookups are skipped.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ImagePairBinding binding_includeTitle = ImagePairBinding.bind(includeTitle);

      id = 2131297062;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131297080;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297667;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131297803;
      TextView textView_content = rootView.findViewById(id);
      if (textView_content == null) {
        break missingId;
      }

      id = 2131297837;
      TextView textView_date = rootView.findViewById(id);
      if (textView_date == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RoundedAvatarItemBinding((LinearLayout) rootView, imageView_header,
          imageView_member, binding_includeTitle, linearLayout1, linearLayout2, textView11,
          textView_content, textView_date);
    }
    // Names the failing id with getResourceName, which throws Resources.NotFoundException if the
    // id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
