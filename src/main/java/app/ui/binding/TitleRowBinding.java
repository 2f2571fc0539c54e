/*
 * Binds a LinearLayout row with one TextView, exposed as title_txt and as the alias textView1.
 * inflate creates the row detached, and bind checks that the text view exists before it builds the
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TitleRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title_txt;

  // The same views under the names the screen reads.
  public final TextView textView1;

  public TitleRowBinding(@NonNull LinearLayout rootView, @NonNull TextView title_txt) {
    this.rootView = rootView;
    this.title_txt = title_txt;
    this.textView1 = title_txt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that bind gets the row root itself, then appends it to the parent only
    // when asked.
    View root = inflater.inflate(2131493129, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only one lookup runs, so a failure always names 2131297800.
    missingId: {
      id = 2131297800;
      TextView title_txt = rootView.findViewById(id);
      if (title_txt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new TitleRowBinding((LinearLayout) rootView, title_txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
