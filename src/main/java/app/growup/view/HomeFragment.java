/*
 * Home screen that puts a banner carousel and a subject grid into one pull-to-refresh list, with a
 * school picker in the top bar. initView builds everything in a fixed order: the list adapter,
 * then the banner as a header of that list, then refresh and item callbacks, and finally an H5
 * version check. loadData asks the presenter for home data, and the presenter answers through the
 * HomeView callbacks, which push banners, subjects and error books into the adapters and end the
 * refresh. Tapping the school name offers the cached schools and reloads data for the one picked.
 */
package app.growup.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.pelratix.student.R;
import com.pelratix.student.bean.home.ErrorBookBean;
import com.pelratix.student.bean.home.HomeBannerBean;
import com.pelratix.student.bean.home.HomeBean;
import com.pelratix.student.bean.home.HomeCourseBean;
import com.pelratix.student.bean.home.SubjectsBean;
import com.pelratix.student.bean.login.LoginBean;
import com.pelratix.student.popup.SwitchingSchoolPopup;
import com.pelratix.student.presenter.X5WebPresenter;
import com.pelratix.student.utils.ReflectsUtils;

import app.home.list.grid.HomeGridAdapter;
import app.base.BaseMvpFragment;
import app.view.callback.BaseView;
import app.ui.home.contract.HomeView;
import app.databinding.HomeBinding;
import app.presenter.home.HomePresenter;
import app.ui.login.SchoolSelector;
import app.util.ListCache;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter,
        HomeView> implements HomeView, BaseView {
    /**
     * 班级学校数据集
     */
    public List<LoginBean.DataBean.SchoolIdBean> schoolList;
    public HomeBinding binding;
    public SchoolSelector loader;
    /**
     * Holds both subjects and error books; showSubjects and showErrorBooks feed this one adapter.
     */
    public HomeGridAdapter subjectAdapter;
    public BannerImageAdapter<HomeBannerBean.DataBean> bannerAdapter;
    public Banner<HomeBannerBean.DataBean, BannerImageAdapter<HomeBannerBean.DataBean>> banner;
    public X5WebPresenter webPresenter;
    /**
     * The banner adapter is built with this list; showBanners refills it in place rather than
     * replacing it.
     */
    public List<HomeBannerBean.DataBean> bannerData;

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(getActivity());
    }

    @Override
    public View createView() {
        binding = HomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showBanners(List<HomeBannerBean.DataBean> dataBeans) {
        // Clears and refills the list the adapter was built with, so the adapter and the banner
        // share one list; bannerData must already exist, which initBanner ensures.
        bannerData.clear();
        bannerData.addAll(dataBeans);
        banner.setDatas(bannerData);
    }

    public final BannerImageAdapter<HomeBannerBean.DataBean> createBannerAdapter(List<HomeBannerBean.DataBean> dataBeans) {
        return bannerAdapter = new BannerImageAdapter<HomeBannerBean.DataBean>(dataBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.getImageUrl()).into(holder.imageView);
                //绑定
                holder.imageView.setOnClickListener(v -> {
                    // A banner whose action type is "nothing" ignores taps; any other type hands
                    // its link URL to the URI parser.
                    if (!data.getActionType().equals("nothing")){
                        ReflectsUtils.getInstance().parseUri(data.getLinkUrl());
                    }
                });
            }
        };
    }

    /**
     * banner初始化
     */
    public final void initBanner() {
        // The banner lives in a header view added to the same recycler view as the subject list,
        // so initSubjectList must run first; the cast requires that header's root to be a
        // FrameLayout.
        FrameLayout root = (FrameLayout) binding.recyclerView.addHeaderView(2131493097);
        banner = root.findViewById(R.id.banner);
        bannerData = new ArrayList<>();
        bannerAdapter = createBannerAdapter(bannerData);
        // Adds rounded corners of 30, ties the banner to this fragment's lifecycle and adds a
        // circle indicator.
        banner.setAdapter(bannerAdapter).setBannerRound(30f).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()));
    }

    @Override
    public void loadData() {
        // Requests home data and, separately, lets the school selector fill in the school name
        // text.
        presenter.loadHomeData();
        loader.showSchoolName(binding.schoolNameText);
    }

    private void onRefreshRequest(RefreshLayout refreshLayout) {
        //刷新数据
        presenter.loadHomeData();
    }

    public final void initRefresh() {
        // Only pull-down refresh is enabled; there is no paging, and each refresh repeats the full
        // home request.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequest(refreshLayout));
    }

    @Override
    public void showCourse(HomeCourseBean courseBean) {
    }

    /**
     * 加载科目
     */
    @Override
    public void showSubjects(List<SubjectsBean.DataBean> dataBeans) {
        subjectAdapter.loadSubjects(dataBeans);
    }

    @Override
    public void showViews(List<HomeBean.DataBean.ViewsBean> viewsBeans) {
    }

    @Override
    public void showErrorBooks(List<ErrorBookBean.DataBean> dataBeans) {
        subjectAdapter.loadErrorBooks(dataBeans);
    }

    public final void initSubjectList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subjectAdapter = new HomeGridAdapter(getActivity());
        binding.recyclerView.setAdapter(subjectAdapter);
    }

    /**
     * 初始化设置
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTopBar(binding.topBar);
        loader = new SchoolSelector(getActivity());
        webPresenter = new X5WebPresenter(getActivity(), this);
//        从缓存读取school id 赋值给集合
        List<LoginBean.DataBean.SchoolIdBean> schoolIdBeans = ListCache.getCacheList(getActivity(), "school_id",
                LoginBean.DataBean.SchoolIdBean.class);
        // onClick checks this list for null and size before showing the picker.
        schoolList = schoolIdBeans;
        setClickListeners(binding.schoolNameText);
        // Order matters: initSubjectList creates subjectAdapter before setupCallbacks registers
        // listeners on it, and initBanner creates bannerData before any showBanners call can use
        // it.
        initSubjectList();
        initBanner();
        initRefresh();
        setupCallbacks();
        updateH5Version();
    }

    public final void setupCallbacks() {
        // Both adapter callbacks go to the presenter: the action listener checks apply permission,
        // and the URI listener loads a widget by id.
        subjectAdapter.setActionListener(() -> openExamList());
//        处理有链接的点击
        subjectAdapter.setUriListener((uri) -> handleDeepLink(uri));
    }

    private void handleDeepLink(Uri uri) {
        // getQueryParameter returns null when the link has no id, and that null is passed straight
        // to loadWidget; for example, a link ending in ?id=42 loads widget "42".
        String id = uri.getQueryParameter("id");
        presenter.loadWidget(id);
    }

    @Override
    public void finishRefresh() {
        // Finishing only in the Refreshing state means a call after a plain load, or a second
        // response, leaves an idle layout alone.
        if (binding.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showError(String errorMsg) {
        binding.hintText.setText(errorMsg);
    }

    @Override
    public void showTitle(String msg) {
    }

    private void openExamList() {
        presenter.checkApplyPermission();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_school_name) {
            // The picker appears only when more than one school is cached; with zero or one
            // school, or no cached list, the tap does nothing.
            if (schoolList != null && schoolList.size() > 1) {
                XPopup.Builder builder =
                        new XPopup.Builder(getActivity());
                SwitchingSchoolPopup relatedPopup =
                        new SwitchingSchoolPopup(getActivity(), "请选择学校",
                                schoolList, (schoolId, schoolName) -> {
                            switchSchool(schoolId, schoolName);
                        });
                builder.asCustom(relatedPopup);
                relatedPopup.show();
            }
        }
    }

    /**
     * 切换学校
     */
    private void switchSchool(String schoolId, String schoolName) {
        // The selector fetches data for the picked school by its id.
        loader.fetchSchoolData(schoolId);
    }

    /**
     * 更新H5版本
     */
    public final void updateH5Version() {
        // Runs once per initView, after the rest of the view has been built.
        webPresenter.isUpdateH5Version();
    }

    @Override
    public void invokeJsCallback(String oldVersionFile, String newVersionFile) {

    }
}
