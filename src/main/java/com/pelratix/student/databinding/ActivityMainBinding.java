/*
 * Holds the activity_main views: a LinearLayout root, a CommonTabLayout and a ViewPager2. inflate
 * builds the tree from a layout resource, adds it to a parent only on request, then passes it to
 * bind, which finds both children by id and throws with the absent id's resource name.
 */
package com.pelratix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.pelratix.student.R;

/**
 * Views of the layout activity_main.
 */
public final class ActivityMainBinding {
    public final LinearLayout rootView;

    public final CommonTabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(LinearLayout rootView, CommonTabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Looks the views up in the order below; the first absent one is named in the exception.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id;
        // Each absent view breaks out of this block with id still set to the id that failed, so
        // the single error path below names it.
        missingId: {
            id = R.id.tabLayout;
            CommonTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMainBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params but leaves attaching to the addView
        // below, so bind receives the root rather than the parent.
        View root = inflater.inflate(2131492960, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
