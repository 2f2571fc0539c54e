/*
 * Shows a help center with one tab per FAQ category. initData requests the categories through
 * RetrofitClient; on success it fills two parallel lists, with one HelpFragment per category id
 * and the category name as its title, then builds the pager and tab strip. A failed request closes
 * the screen, while a non-zero response code only shows the message. The screen has no presenter.
 * Its header clicks either open online support in X5WebViewActivity or close the screen.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.liteav.demo.play.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.HelpCenterBean;

import app.base.BasePresenter;
import app.student.core.binding.HelpCenterBinding;
import app.api.ApiService;
import app.growup.view.HelpFragment;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class HelpCenterActivity extends BaseActivity {
    public HelpCenterBinding binding;
    /**
     * Same order and size as pageTitles: index i of each list belongs to the same category.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> pageTitles = new ArrayList<>();

    @Override
    public View getContentView() {
        binding = HelpCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        RetrofitClient.getInstance()
                .subscribe(RetrofitClient.getInstance().createService(ApiService.class).faqCategory(),new ResponseCallback<HelpCenterBean>() {
                    @Override
                    public void onError(String msg) {
                        // Any request error closes the screen instead of leaving it empty.
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(HelpCenterActivity.this);
                    }

                    @Override
                    public void onSuccess(HelpCenterBean data) {
                        // Code 0 marks success. Any other code shows the server message and leaves
                        // the screen open without tabs.
                        if (data.getCode() == 0) {
                            //添加标题
                            for (HelpCenterBean.DataBean bean:data.getData()){
                                fragments.add(HelpFragment.newInstance(bean.getId()));
                                pageTitles.add(bean.getName());
                            }
                            // Pager setup is skipped for an empty category list, so no tabs are
                            // built.
                            if (pageTitles.size() > 0) {
                                setupViewPager();
                            }
                        }else {
                            ToastUtils.showShort(data.getMsg());
                        }
                    }

                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.transparent);
        addDebouncingViews(new View[]{binding.backView, binding.titleText});
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297729:              //对话客服
                X5WebViewActivity.openUrl("https://www.helpdesk.example/kfonline.php");
                // Closes this screen after starting the web page, so going back from the page does
                // not return here.
                com.blankj.utilcode.util.ActivityUtils.finishActivity(this);
                break;
            case 2131296739:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because the data comes from a direct RetrofitClient call; this screen uses
        // no presenter.
        return null;
    }

    public final void setupViewPager() {
        // Pages and titles are read from the two lists, so the lists must be filled before this
        // adapter is set.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }
        });
        // The adapter is set before this call because the tab layout reads its tab titles from the
        // pager's adapter.
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            // Both callbacks are empty, so selecting a tab only switches the linked pager.
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the transition animations used whenever this screen leaves the foreground.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left); // 进入动画，退出动画
    }


    @Override
    public void setOrientation() {
    }
}
