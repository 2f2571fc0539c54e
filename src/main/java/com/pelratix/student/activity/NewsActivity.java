/*
 * Shows a two-page messages screen in which a ViewPager2 and a tab strip stay in step. tabTitles,
 * tabEntities and fragments share indices: index 0 pairs the first title with MessageFragment, and
 * index 1 pairs the second with DiscoverFragment. Selecting a tab moves the pager, and swiping the
 * pager selects the matching tab.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pelratix.student.base.BaseActivity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import app.base.Presenter;
import app.base.PickerItem;
import app.ui.binding.PagerTabBinding;
import app.growup.view.MessageFragment;
import app.growup.view.DiscoverFragment;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {

    public PagerTabBinding binding;

    public String[] tabTitles = {"学习记录", "系统消息"};
    /**
     * Built from tabTitles in initView. It must keep the same order and size as fragments so that
     * tab positions map to pages.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public View getContentView() {
        binding = PagerTabBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new PickerItem(tabTitles[i]));
        }
        binding.header.titleText.setText("消息");
        binding.header.backImage.setOnClickListener(this::onBackClick);
        fragments.add(new MessageFragment());
        fragments.add(new DiscoverFragment());
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The page count follows the fragments list, which holds two entries after
                // initView.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Returns the instance already held in the list rather than creating a new one, so
                // the same fragment object backs a page each time it is requested.
                return fragments.get(position);
            }

        });
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip on the page reached by swiping; onTabSelect handles the
                // other direction.
                binding.tabLayout.setCurrentTab(position);
            }
        });
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
