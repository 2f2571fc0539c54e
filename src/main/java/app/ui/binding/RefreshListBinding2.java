/*
 * Binds a list screen made of an included title bar, a WrapRecyclerView and a submit text view.
 * Both inflate overloads finish in bind, which checks the include first and wraps it with
 * ImagePairBinding.bind, then checks the list and the button, throwing with the first missing id.
 * The included title is offered under two field names, includedTitle and header, which always
 * point at the same binding object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelratix.student.R;
import com.pelratix.student.view.WrapRecyclerView;

public final class RefreshListBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImagePairBinding includedTitle;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final TextView submitButton;

  // The same views under the names the screen reads.
  public final ImagePairBinding header;

  public RefreshListBinding2(@NonNull LinearLayout rootView,
      @NonNull ImagePairBinding includedTitle, @NonNull WrapRecyclerView recyclerView,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    // header is assigned from the same argument, so header == includedTitle for every instance.
    // header carries no @NonNull, but the constructor always gives it the same value as
    // includedTitle.
    this.header = includedTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates refresh_list2, and bind assumes its root is a LinearLayout. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.refresh_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.includedTitle;
      View includedTitle = rootView.findViewById(id);
      if (includedTitle == null) {
        break missingId;
      }
      // The include's children are checked here, before recyclerView, so a problem inside the
      // title is raised before the list or the button is looked at.
      ImagePairBinding binding_includedTitle = ImagePairBinding.bind(includedTitle);

      id = R.id.recyclerView;
      // The view under id recyclerView must be a WrapRecyclerView or a subclass; any other type
      // throws ClassCastException at this assignment.
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed.
      return new RefreshListBinding2((LinearLayout) rootView, binding_includedTitle, recyclerView,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
