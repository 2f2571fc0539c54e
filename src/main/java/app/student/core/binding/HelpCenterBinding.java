package app.student.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelratix.student.R;

/**
 * Views of the layout activity_help_center.
 */
public final class HelpCenterBinding {
    public final LinearLayout rootView;

    public final View backView;
    public final SlidingTabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager viewPager;

    public HelpCenterBinding(LinearLayout rootView, View backView, SlidingTabLayout tabLayout, TextView titleText, ViewPager viewPager) {
        this.rootView = rootView;
        this.backView = backView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static HelpCenterBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131296739;
            View backView = rootView.findViewById(id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131297729;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new HelpCenterBinding((LinearLayout) rootView, backView, tabLayout, titleText, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HelpCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view to parent by hand, so bind() receives the
     * inflated root. parent must be non-null when attachToParent is true.
     */
    public static HelpCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492942, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
