/*
 * Wraps a title bar whose RelativeLayout root holds a search field, a search icon, a search row
 * and a title text. Only bind is offered, taking an already inflated tree. It checks all four
 * children and exposes the root both through getRoot and as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelratix.student.R;

public final class TitleBarBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, because bind passes the same cast view as rootView2, so container ==
   * getRoot() for every instance built by bind.
   */
  @NonNull
  public final RelativeLayout container;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rootView2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = rootView2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * All four children must exist for bind to return. Removing any of them from the layout makes
   * bind throw, even though the holder exposes only the root.
   */
  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The cast sits between the lookups. With et_search, iv_search and ll_search present but a
      // wrong root type, ClassCastException comes before tv_title is checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, etSearch, ivSearch, llSearch, rootView2,
          tvTitle);
    }
    // For example, a bar without tv_title passes the cast first and then fails here with a message
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
