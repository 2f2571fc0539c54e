/*
 * Wraps a layout whose only required child is an included search bar. bind finds the include's
 * root by id, builds a SearchBarBinding2 from it and stores that one object under two field names.
 * A missing include throws a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemContentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchBarBinding2 searchBar;

  // The same views under the names the screen reads.
  public final SearchBarBinding2 contentBinding;

  public ItemContentBinding(@NonNull LinearLayout rootView, @NonNull SearchBarBinding2 searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    // contentBinding and searchBar refer to the same SearchBarBinding2 instance.
    this.contentBinding = searchBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always receives the layout's own
    // root; true with a null parent fails at addView.
    View root = inflater.inflate(2131492917, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131296960;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      SearchBarBinding2 binding_searchBar = SearchBarBinding2.bind(searchBar);

      return new ItemContentBinding((LinearLayout) rootView, binding_searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
