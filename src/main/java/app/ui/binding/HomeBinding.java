/*
 * Turns an inflated screen layout into a holder of typed view references. inflate builds the view
 * tree from a layout resource and hands its root to bind. bind looks up each child by id in a
 * fixed order and passes them all to the constructor. A lookup that returns null ends the search
 * and throws a NullPointerException naming that id's resource, so a returned binding has every
 * looked-up view present. The two include roots are wrapped by TitleBarBinding2.bind and
 * ImagePairBinding.bind before construction, and several fields are second names for objects
 * already stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBarBinding2 titleBar;

  @NonNull
  public final ImagePairBinding constraintHeader;

  @NonNull
  public final LinearLayout noteDesk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvReturn;

  // The same views under the names the screen reads.
  public final TextView emptyText;
  public final TextView footerText;
  public final TitleBarBinding2 headerBinding;
  public final ImagePairBinding listBinding;
  public final LinearLayout sectionOne;

  /**
   * Arguments follow the order in which bind looks the views up, and bind is the normal caller, so
   * no argument arrives null.
   */
  public HomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
      @NonNull TextView logoutText, @NonNull TitleBarBinding2 titleBar,
      @NonNull ImagePairBinding constraintHeader, @NonNull LinearLayout noteBuddy,
      @NonNull LinearLayout noteDesk, @NonNull LinearLayout noteAsk, @NonNull LinearLayout noteResume,
      @NonNull LinearLayout linearLayout5, @NonNull TextView publishText,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleDes,
      @NonNull TextView titleText, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.constraintHeader = constraintHeader;
    this.noteDesk = noteDesk;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.tvReturn = tvReturn;
    // Each alias gets the very object stored just above, not a copy, so emptyText == titleText,
    // footerText == tvReturn, headerBinding == titleBar, listBinding == constraintHeader and
    // sectionOne == noteDesk by reference; text or visibility set through one name shows on the
    // same widget.
    this.emptyText = titleText;
    this.footerText = tvReturn;
    this.headerBinding = titleBar;
    this.listBinding = constraintHeader;
    this.sectionOne = noteDesk;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no parent-derived LayoutParams and
    // nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build the root's LayoutParams; attaching is done by hand below
    // because inflate with attach true would return the parent, while bind needs the layout's own
    // root.
    View root = inflater.inflate(2131492948, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so after a break id holds the id that failed.
    // Only the first missing view is reported: if cityName and logoutText exist but titleBar does
    // not, the message names the titleBar id and later views are never searched.
    missingId: {
      id = 2131296394;
      // The cast runs before the null check, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      TextView cityName = (TextView) rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = 2131296554;
      TextView logoutText = (TextView) rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = 2131296947;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // An include's root is found like any other view and then handed to the nested binding's own
      // bind, whose exceptions pass straight out of this method.
      TitleBarBinding2 binding_titleBar = TitleBarBinding2.bind(titleBar);

      id = 2131296954;
      View constraintHeader = rootView.findViewById(id);
      if (constraintHeader == null) {
        break missingId;
      }
      ImagePairBinding binding_constraintHeader = ImagePairBinding.bind(constraintHeader);

      id = 2131296970;
      LinearLayout noteBuddy = (LinearLayout) rootView.findViewById(id);
      if (noteBuddy == null) {
        break missingId;
      }

      id = 2131296988;
      LinearLayout noteDesk = (LinearLayout) rootView.findViewById(id);
      if (noteDesk == null) {
        break missingId;
      }

      id = 2131296999;
      LinearLayout noteAsk = (LinearLayout) rootView.findViewById(id);
      if (noteAsk == null) {
        break missingId;
      }

      id = 2131297023;
      LinearLayout noteResume = (LinearLayout) rootView.findViewById(id);
      if (noteResume == null) {
        break missingId;
      }

      id = 2131297024;
      LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131297306;
      TextView publishText = (TextView) rootView.findViewById(id);
      if (publishText == null) {
        break missingId;
      }

      id = 2131297327;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297550;
      TextView titleDes = (TextView) rootView.findViewById(id);
      if (titleDes == null) {
        break missingId;
      }

      id = 2131297772;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297803;
      TextView tvReturn = (TextView) rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; casting the root requires the layout's
      // top view to be a RelativeLayout.
      return new HomeBinding((RelativeLayout) rootView, cityName, logoutText, binding_titleBar,
          binding_constraintHeader, noteBuddy, noteDesk, noteAsk, noteResume, linearLayout5,
          publishText, recyclerView, titleDes, titleText, tvReturn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
