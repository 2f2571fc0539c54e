/*
 * Binds a layout with an input field, two included layouts, a ListView, a SmartRefreshLayout and a
 * text view under a LinearLayout root. Each included layout is wrapped in its own nested binding,
 * TitleBarBinding2 or ImagePairBinding, as bind reaches it. inflate creates the layout and passes
 * its root to bind, which resolves the six child ids in order and throws with the name of the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText input;

  /**
   * Nested binding for one included layout, kept apart from titleBar, which wraps a different
   * included layout.
   */
  @NonNull
  public final TitleBarBinding2 header;

  @NonNull
  public final ImagePairBinding titleBar;

  @NonNull
  public final ListView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  public SearchListBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TitleBarBinding2 header, @NonNull ImagePairBinding titleBar,
      @NonNull ListView list, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.input = input;
    this.header = header;
    this.titleBar = titleBar;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(2131492989, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The block exits at the first null lookup with id still naming that view, so only one missing
    // child is reported.
    missingId: {
      id = 2131296620;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = 2131296947;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built only after the header view is confirmed present, so TitleBarBinding2.bind never
      // receives null from here.
      TitleBarBinding2 bindingHeader = TitleBarBinding2.bind(header);

      id = 2131296954;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The second included layout gets its own binding, built the same way once its root is
      // confirmed present.
      ImagePairBinding bindingTitleBar = ImagePairBinding.bind(titleBar);

      id = 2131296974;
      ListView list = (ListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = 2131297334;
      // The cast expects a SmartRefreshLayout; a view of another class under this id throws
      // ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297609;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchListBinding((LinearLayout) rootView, input, bindingHeader, bindingTitleBar,
          list, refreshLayout, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
