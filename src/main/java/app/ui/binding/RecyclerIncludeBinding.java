/*
 * Binds a LinearLayout whose two children are an included header, wrapped in an ImagePairBinding,
 * and a RecyclerView. inflate creates the layout detached and passes its root to bind, which
 * requires both ids to resolve before building the object. headerBinding holds the same binding as
 * includeTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerIncludeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImagePairBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  // The same views under the names the screen reads.
  public final ImagePairBinding headerBinding;

  /**
   * Assigns the header binding to both includeTitle and headerBinding, and stores the list as
   * given.
   */
  public RecyclerIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePairBinding includeTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.headerBinding = includeTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root and not the parent.
    // Attaching happens afterwards through addView.
    View root = inflater.inflate(2131492913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerIncludeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The header is checked and bound before the RecyclerView is looked up. A missing header, or a
    // failure inside ImagePairBinding.bind, ends bind before 2131297323 is searched.
    missingId: {
      id = 2131296954;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ImagePairBinding binding_includeTitle = ImagePairBinding.bind(includeTitle);

      id = 2131297323;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RecyclerIncludeBinding((LinearLayout) rootView, binding_includeTitle,
          recyclerView);
    }
    // Names the failing id with getResourceName, which throws Resources.NotFoundException if the
    // id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
