/*
 * Gives typed access to the views of a main content layout rooted in a LinearLayout, either
 * inflated here or bound from an existing tree. Both inflate overloads end in bind. bind looks up
 * eleven children in a fixed order, nests an included header as a SearchBarBinding2, and throws
 * with the name of the first child it cannot find. The constructor stores several views twice,
 * once under a primary field and once under a name a screen reads. Because the fields are final,
 * both fields of each pair keep the same object for the binding's life.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.pelratix.student.R;

/**
 * Binds the main content layout, including an included header bound through SearchBarBinding2. bind
 * fills every field or throws.
 */
public final class MainContentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final SearchBarBinding2 header;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Same object as rootView, because bind passes the root itself here rather than a child it
   * looked up.
   */
  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  // The same views under the names the screen reads.
  public final TextView buyButton;
  /**
   * buyLayout is footerPanel and videoContainer is topPanel. They are shared references, so
   * changing visibility or children through one name is visible through the other.
   */
  public final LinearLayout buyLayout;
  public final ImageView catalogHeader;
  public final RecyclerView chapterList;
  public final TextView descriptionText;
  public final ImageView introLayout;
  /**
   * player is the very SearchBarBinding2 instance stored in header, not a second binding of the
   * included layout.
   */
  public final SearchBarBinding2 player;
  public final NestedScrollView tabContainer;
  public final LinearLayout videoContainer;

  // The line under the catalogue tab; the first commit never numbered it.
  public final View catalogLine;

  /**
   * The alias fields are filled from these same arguments, so this constructor is the one place
   * that decides which primary view each alias refers to.
   */
  public MainContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull SearchBarBinding2 header,
      @NonNull LinearLayout footerPanel, @NonNull LinearLayout topPanel,
      @NonNull RecyclerView recyclerList, @NonNull LinearLayout bottomPanel,
      @NonNull NestedScrollView scrollContainer, @NonNull CommonTabLayout tabLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View catalogLine) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.header = header;
    this.footerPanel = footerPanel;
    this.topPanel = topPanel;
    this.recyclerList = recyclerList;
    this.bottomPanel = bottomPanel;
    this.scrollContainer = scrollContainer;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buyButton = subtitleText;
    this.buyLayout = footerPanel;
    this.catalogHeader = iconLeft;
    this.chapterList = recyclerList;
    this.descriptionText = titleText;
    this.introLayout = iconRight;
    this.player = header;
    this.tabContainer = scrollContainer;
    this.videoContainer = topPanel;
    this.catalogLine = catalogLine;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The inflated root is returned
    // separately, so bind searches from the layout root rather than from the parent.
    View root = inflater.inflate(2131492925, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = 2131296767;
      ImageView iconLeft = (ImageView) rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131296855;
      ImageView iconRight = (ImageView) rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131296960;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // The included root is null-checked before SearchBarBinding2.bind is called, so that call
      // never receives null. Any failure inside it comes from that call, not from the throw below.
      SearchBarBinding2 header = SearchBarBinding2.bind(headerView);

      id = 2131296984;
      LinearLayout footerPanel = (LinearLayout) rootView.findViewById(id);
      if (footerPanel == null) {
        break missingId;
      }

      id = 2131296999;
      LinearLayout topPanel = (LinearLayout) rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131297327;
      RecyclerView recyclerList = (RecyclerView) rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      // The root doubles as bottomPanel. This step does no lookup, so it can never trigger the
      // missing-view throw.
      LinearLayout bottomPanel = (LinearLayout) rootView;

      id = 2131297382;
      NestedScrollView scrollContainer = (NestedScrollView) rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = 2131297488;
      CommonTabLayout tabLayout = (CommonTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297597;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297615;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // This id comes from the generated R class instead of a literal. On failure id still holds
      // it, so the message names this view in the same way as the others.
      id = R.id.catalogLine;
      View catalogLine = rootView.findViewById(id);
      if (catalogLine == null) {
        break missingId;
      }

      // rootView and bottomPanel are both the cast root here, so a root of another type fails with
      // ClassCastException at this point.
      return new MainContentBinding((LinearLayout) rootView, iconLeft, iconRight, header,
          footerPanel, topPanel, recyclerList, bottomPanel, scrollContainer, tabLayout, titleText,
          subtitleText, catalogLine);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // tab layout is reported by the name of its id rather than by the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
