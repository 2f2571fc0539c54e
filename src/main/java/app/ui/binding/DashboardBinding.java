/*
 * Wraps the dashboard layout's view tree in one object whose final fields point at its two charts,
 * avatar, four images, two scroll-friendly lists, container, three recycler views and seventeen
 * text labels. Callers either inflate the layout through one of the two inflate overloads or pass
 * an existing tree to bind. Both paths end in bind, which looks up every required id under the
 * root and throws on the first lookup that comes back null. The constructor only stores
 * references, so all checking happens in bind, and the holder never changes after it is built.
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

import com.pelratix.student.R;
import com.pelratix.student.view.BrokenLineView;
import com.pelratix.student.view.ListViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is set once in the constructor and never reassigned. The label numbers follow lookup
 * order, not the numbers inside their ids.
 */
public final class DashboardBinding {
  /**
   * Kept private and reached through getRoot. It is the same view object bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BrokenLineView chartView1;

  @NonNull
  public final BrokenLineView chartView2;

  @NonNull
  public final CircleImageView avatarView;

  /**
   * imageView1 to imageView4 come from ids iv_pic1 to iv_pic4, in the same order.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ListViewForScrollView listView1;

  @NonNull
  public final ListViewForScrollView listView2;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * label1 to label17 follow bind's lookup order. label1 is id t1, label2 to label9 are t10 to
   * t17, label10 to label12 are t2 to t4, label13 to label16 are t6 to t9, and label17 is
   * dashboard_title.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label15;

  @NonNull
  public final TextView label16;

  @NonNull
  public final TextView label17;

  /**
   * Declared last, but passed eleventh to the constructor, between listView2 and recyclerView1,
   * which matches where bind looks it up.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Stores each reference as given and checks none of them; bind is the path that guarantees every
   * argument is non-null. The parameter order differs from the field order, so a new view has to
   * be added in three places: the parameter list, the assignments and the call in bind, at
   * matching positions.
   */
  public DashboardBinding(@NonNull NestedScrollView rootView, @NonNull BrokenLineView chartView1,
      @NonNull BrokenLineView chartView2, @NonNull CircleImageView avatarView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ListViewForScrollView listView1,
      @NonNull ListViewForScrollView listView2, @NonNull LinearLayout containerLayout,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull TextView label12, @NonNull TextView label13, @NonNull TextView label14,
      @NonNull TextView label15, @NonNull TextView label16, @NonNull TextView label17) {
    this.rootView = rootView;
    this.chartView1 = chartView1;
    this.chartView2 = chartView2;
    this.avatarView = avatarView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.listView1 = listView1;
    this.listView2 = listView2;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not resolved
   * against any container. Use the three-argument form when the future parent is known.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than parent, which is what bind needs to cast. parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a NestedScrollView that holds every id below. The cast runs
   * only after all lookups succeed, so a wrong root type with all views present fails with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Lookups run in a fixed order and stop at the first null. When several views are absent, only
    // the first in this order is reported.
    missingId: {
      id = R.id.chartView1;
      // findViewById searches the root and all its descendants, so an id set on the root itself
      // would also match here.
      BrokenLineView chartView1 = rootView.findViewById(id);
      if (chartView1 == null) {
        break missingId;
      }

      id = R.id.chartView2;
      BrokenLineView chartView2 = rootView.findViewById(id);
      if (chartView2 == null) {
        break missingId;
      }

      id = R.id.avatarView;
      CircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_pic1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_pic4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListViewForScrollView listView1 = rootView.findViewById(id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.listView2;
      ListViewForScrollView listView2 = rootView.findViewById(id);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      // The t ids are read in string order (t1, t10 to t17, t2, t3, t4, t6 to t9), which is why
      // label numbers and id numbers diverge after label1.
      id = R.id.t1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.t10;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.t11;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.t12;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.t13;
      TextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.t14;
      TextView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.t15;
      TextView label7 = rootView.findViewById(id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.t16;
      TextView label8 = rootView.findViewById(id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.t17;
      TextView label9 = rootView.findViewById(id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView label10 = rootView.findViewById(id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView label11 = rootView.findViewById(id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView label12 = rootView.findViewById(id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView label13 = rootView.findViewById(id);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.t7;
      TextView label14 = rootView.findViewById(id);
      if (label14 == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView label15 = rootView.findViewById(id);
      if (label15 == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView label16 = rootView.findViewById(id);
      if (label16 == null) {
        break missingId;
      }

      id = R.id.dashboard_title;
      TextView label17 = rootView.findViewById(id);
      if (label17 == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null views. The cast here throws
      // ClassCastException if the root is not a NestedScrollView.
      return new DashboardBinding((NestedScrollView) rootView, chartView1, chartView2, avatarView,
          imageView1, imageView2, imageView3, imageView4, listView1, listView2, containerLayout,
          recyclerView1, recyclerView2, recyclerView3, label1, label2, label3, label4, label5,
          label6, label7, label8, label9, label10, label11, label12, label13, label14, label15,
          label16, label17);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, an absent
    // t10 gives a name ending in id/t10. It throws Resources.NotFoundException if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
