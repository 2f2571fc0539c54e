/*
 * Shows exchange records in three tabs, each a MallRecordFragment shown in a ViewPager2. A tab tap
 * moves the pager and a page swipe moves the tab, so the two stay in step by position. No
 * presenter is used.
 */
package com.pelratix.student.activity.shopping;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;

import app.base.PickerItem;
import app.base.Presenter;
import app.ui.binding.TabPagerBinding;
import app.growup.view.MallRecordFragment;

import java.util.ArrayList;

public class MallExchangeRecordActivity extends BaseActivity {
    public TabPagerBinding binding;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * The entries are matched by index to the fragments added in initView, so reordering one list
     * means reordering the other.
     */
    public String[] tabTitles ={"已发货", "待发货", "已取消"};

    @Override
    public View getContentView() {
        binding = TabPagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.bg_top_title_color);
        binding.titleBar.titleText.setText("兑换记录");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);

        for (int i = 0; i < tabTitles.length; i++) {
            // Each title is wrapped in a PickerItem because the tab layout takes tab entities, not
            // plain strings.
            tabEntities.add(new PickerItem(tabTitles[i]));
        }
        binding.tabLayout.setTabData(tabEntities);

        // The fragments are added in the same order as tabTitles, with arguments 1, 3 and 2, so
        // tab i and page i refer to the same fragment.
        fragments.add(MallRecordFragment.newInstance(1));
        fragments.add(MallRecordFragment.newInstance(3));
        fragments.add(MallRecordFragment.newInstance(2));

        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Passing false turns off the scroll animation, so the page changes at once.
                binding.pager.setCurrentItem(position, false);
            }
        });

        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // The stored instances are returned instead of new ones, so position i is always
                // the fragment built for tab i.
                return fragments.get(position);
            }
        });

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the highlighted tab in step when the user swipes between pages.
                binding.tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void initData() { }

    @Override
    public Presenter createPresenter() {
        // No presenter is created because this screen makes no requests of its own, and initData
        // is empty.
        return null;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
