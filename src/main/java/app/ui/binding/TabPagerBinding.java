/*
 * Binds a layout of an included title bar, a CommonTabLayout and a ViewPager2 under a LinearLayout
 * root. inflate creates the layout and passes its root to bind. bind resolves the three children
 * by id in order, wraps the title bar in an ImagePairBinding, and throws naming the first id not
 * found. bind only stores the tab layout and pager; linking them is left to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

public final class TabPagerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImagePairBinding titleBar;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull ImagePairBinding titleBar,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the root; with attachToParent true it must be non-null
    // so addView can attach the root.
    View root = inflater.inflate(2131492963, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The title bar is checked first, so when it is missing neither the tabs nor the pager are
    // looked up and only its id is reported.
    missingId: {
      id = 2131296954;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      ImagePairBinding bindingTitleBar = ImagePairBinding.bind(titleLayout);

      id = 2131297488;
      CommonTabLayout tabLayout = (CommonTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297869;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new TabPagerBinding((LinearLayout) rootView, bindingTitleBar, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
