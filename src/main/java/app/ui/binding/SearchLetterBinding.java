/*
 * Binds a searchable list screen: a ConstraintLayout root with a search row holding an edit text,
 * an included title bar, a letter side bar and a RecyclerView. inflate creates the tree and bind
 * resolves it, checking each id in order and throwing with the name of the first one missing. The
 * fields expose the edit text, title binding, side bar and list, and stay fixed after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.view.letter.LetterSideBarView;

/**
 * Binding for R.layout.search_letter. The includedTitle include is exposed through its own
 * ImagePairBinding rather than as a bare view.
 */
public final class SearchLetterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImagePairBinding includedTitle;

  @NonNull
  public final LetterSideBarView sideBar;

  /**
   * Named listView but read from id recyclerView1. The dashboard layout uses the same id name, and
   * each is resolved within its own tree.
   */
  @NonNull
  public final RecyclerView listView;

  public SearchLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchLayout, @NonNull EditText searchEditText,
      @NonNull ImagePairBinding includedTitle, @NonNull LetterSideBarView sideBar,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.includedTitle = includedTitle;
    this.sideBar = sideBar;
    this.listView = listView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.search_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLetterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // searchLayout must be present for bind to succeed, and it is checked before the edit text.
      id = R.id.searchLayout;
      ConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // findViewById is generic, so the assignment casts. A view under searchEditText that is not
      // an EditText or a subclass throws ClassCastException here rather than the missing-view
      // error.
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      // The include is found as a plain View and wrapped before the side bar and list lookups. A
      // failure inside ImagePairBinding.bind therefore comes before those views are checked.
      id = R.id.includedTitle;
      View includedTitle = rootView.findViewById(id);
      if (includedTitle == null) {
        break missingId;
      }
      ImagePairBinding binding_includedTitle = ImagePairBinding.bind(includedTitle);

      id = R.id.sideBar;
      // The view under id sideBar must be a LetterSideBarView in the layout; the same casting rule
      // as for the edit text applies.
      LetterSideBarView sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout once all five lookups succeed.
      return new SearchLetterBinding((ConstraintLayout) rootView, searchLayout, searchEditText,
          binding_includedTitle, sideBar, listView);
    }
    // For example, if sideBar is absent the message ends with id/sideBar, and includedTitle has
    // already been bound by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
