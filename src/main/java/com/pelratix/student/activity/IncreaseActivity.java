/*
 * Shows a subject's improvement page for a chosen grade and edition: a title with grade and
 * edition, a horizontal menu, an optional chapter pager, and a list whose adapters depend on the
 * book's view_mode. initData loads the basic book. setSubjectBasicBook stores its ids, requests
 * the menu, builds the list adapters, then loads content directly (mode "2"), by chapter content
 * (mode "3") or by chapter id (other modes). The pager's page changes select the chapter. The
 * grade/edition popup is driven through setGradeBook and setEditionBook. Choosing an edition
 * requests the books again, and setSubjectsBooksSuccess reruns initData. chapter_id, book_id and
 * view_mode are shared by the pager listener, click handlers and presenter calls.
 */
package com.pelratix.student.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.ConcatAdapter;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.increase.IncreaseBean;
import com.pelratix.student.bean.increase.IncreaseChapterBean;
import com.pelratix.student.bean.increase.MenuBean;
import com.pelratix.student.bean.increase.SetEditionGradeBean;
import com.pelratix.student.bean.increase.SubjectBasicBooksBean;
import com.pelratix.student.popup.CustomPartPopup;
import com.pelratix.student.utils.ReflectsUtils;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.enums.PopupPosition;
import app.adapter.ChapterPagerAdapter;
import app.adapter.ChapterListAdapter;
import app.home.list.ChapterKnowledgeAdapter;
import app.home.list.MenuAdapter;
import app.home.list.ChapterCourseAdapter;
import app.home.list.SubjectAdapter2;
import app.view.callback.BookView;
import app.ui.binding.ActivityIncreaseBinding;
import app.presenter.BookPresenter2;
import app.util.DensityUtils;
import app.util.LogUtils;
import app.userdata.UserSession;
import app.student.common.widget.ChapterPageTransformer;

import io.reactivex.Observable;

import java.util.List;

/*======================================================
        类名：IncreaseActivity
        描述：提分页
       ========================================================*/
public class IncreaseActivity extends BaseActivity<BookPresenter2, BookView> implements BookView {

    private ActivityIncreaseBinding binding;

    private ChapterPagerAdapter mChapterAdapter;
    private SubjectAdapter2 mAdapter;
    private ViewPager mViewPager;

    /**
     * These start as empty strings but are overwritten from the extras in initView.
     */
    private String grade_id = "";
    private String subject_id = "";
    private String grade_name;
    private String edition_name;
    /**
     * Set by setSubjectBasicBook. view_mode "2" hides the pager, "3" uses the knowledge/course
     * adapters with chapter loads, and any other value uses SubjectAdapter2.
     */
    private String book_id, view_mode, subject_name;

    /**
     * The selected chapter, set by initChapterDataBean and on each pager page change. The test,
     * report and exam calls read it.
     */
    private String chapter_id, chapter_name;
    private String edition_id = "";
    private List<SetEditionGradeBean.DataBean> mGradeBean;
    private List<SubjectBasicBooksBean.DataBean.ChaptersBean> mChaptersBean;
    /**
     * Created by the first setEditionBook and reused afterwards; it must exist before a grade pick
     * sets isGrade.
     */
    private CustomPartPopup mPartPopup;
    private ChapterListAdapter mChaptersAdapter;
    /**
     * Becomes true when a grade pick reports isLeft=true, so the next setEditionBook updates the
     * existing popup's right items instead of building a new popup. It is cleared after that
     * single use.
     */
    private boolean isGrade = false;

    /**
     * Posts the deferred pager page changes made by initChapterDataBean.
     */
    private final Handler mHandler = new Handler();
    private ChapterKnowledgeAdapter mKnowledgeAdapter;
    private ChapterCourseAdapter mVideoAdapter;

    private LinearLayoutManager layoutManager;
    private MenuAdapter mTopAdapter;

    /**
     * Puts the ids in the extras under the keys that initView reads.
     */
    public static void newInstance(String subject_id, String grade_id, String edition_id) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        bundle.putString("grade_id", grade_id);
        bundle.putString("edition_id", edition_id);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, IncreaseActivity.class);
    }

    @Override
    public BookPresenter2 createPresenter() {
        return new BookPresenter2(this);
    }

    @Override
    public void assessMakeTestC(String test_id) {
        // Adds chapter_id to the exam route, so the exam uses whichever chapter is selected at
        // that moment.
        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#/exam/paper?test_id=" + test_id + "&subject_id=" + subject_id + "&chapter_id=" + chapter_id);
    }

    @Override
    public View getContentView() {
        binding = ActivityIncreaseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadSubjectBasicBooks(subject_id, grade_id, edition_id);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置状态栏的颜色为主色
        setStatusBarColor(R.color.colorMain);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            subject_id = bundle.getString("subject_id");
            grade_id = bundle.getString("grade_id");
            edition_id = bundle.getString("edition_id");
        }

        addDebouncingViews(binding.titleBar.tvRight, binding.btnOk);
        binding.titleBar.ivBack.setOnClickListener(this::onBackClicked);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_bottom);
        binding.titleBar.tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        binding.titleBar.tvRight.setCompoundDrawablePadding(15);
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);

        mTopAdapter = new MenuAdapter();
        binding.menuRecyclerView.setAdapter(mTopAdapter);
        binding.menuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTopAdapter.setOnItemClickListener(this::onMenuItemClicked);


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The button stays visible until the "increase" preference is true. onClickView stores
        // true and hides it, so after the first tap it stays hidden on later launches.
        binding.btnOk.setVisibility(UserSession.getPrefs("increase").getBoolean("increase") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickView(View view) {
        int id = view.getId();
        // Starts the picker flow that continues in setGradeBook and setEditionBook.
        if (id == R.id.actionText) {
            mPresenter.loadGradeBook(subject_id);
        } else if (id == R.id.btn_ok) {
            UserSession.getPrefs("increase").put("increase", true);
            binding.btnOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBookChapterViewThree(IncreaseChapterBean.DataBean dataBean) {
        // Relies on the mode "3" adapters from initRecyclerViewAdapter; in other modes these
        // fields are never assigned here.
        mKnowledgeAdapter.setData(dataBean.getKnowledge());
        mVideoAdapter.setData(dataBean.getCourse());
    }

    @Override
    public void setEditionBook(List<SetEditionGradeBean.DataBean> data) {
        // A reply following a grade pick only refreshes the open popup's right-hand items.
        // Otherwise a new popup is built and shown.
        if (isGrade) {
            mPartPopup.setRightItems(data);
            isGrade = false;
        } else {
            // fromIterable with no scheduler runs synchronously, so the item whose id equals
            // edition_id is marked checked before the popup receives the list.
            Observable.fromIterable(data).subscribe(this::checkEdition);
            mPartPopup = new CustomPartPopup(this, mGradeBean, data, new CustomPartPopup.PartSelectCallback() {
                @Override
                public void onRightSelected(String id, String name, boolean isLeft) {
                    grade_id = id;
                    grade_name = name;
                    // isLeft true makes the next setEditionBook call update this popup instead of
                    // creating another.
                    isGrade = isLeft;
                    mPresenter.loadEditionGrade(subject_id, id);
                }

                @Override
                public void onLeftSelected(String bookId, String bookName) {
                    edition_id = bookId;
                    edition_name = bookName;
                    // Grade and edition names are concatenated with no separator, e.g. "G7" and
                    // "Ed" give "G7Ed".
                    binding.titleBar.tvRight.setText(grade_name + bookName);
                    mPresenter.loadSubjectsBooks(subject_id, grade_id, bookId);
                }
            });

            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
            builder.atView(binding.titleBar.getRoot());
            builder.popupPosition(PopupPosition.Bottom);
            builder.asCustom(mPartPopup);
            mPartPopup.show();
        }
    }

    @Override
    public void setGradeBook(List<SetEditionGradeBean.DataBean> data) {
        // Marks the current grade as checked and caches the list for the popup, then requests
        // editions for the current grade_id.
        Observable.fromIterable(data).subscribe(this::checkGrade);
        mGradeBean = data;
        mPresenter.loadEditionGrade(subject_id, grade_id);
    }

    @Override
    public void setRecyclerTopData(List<MenuBean.DataBean> data) {
        mTopAdapter.setData(data);
    }

    @Override
    public void setSubjectBasicBook(SubjectBasicBooksBean.DataBean dataBean) {
        // These fields are read by later clicks, the pager listener and the menu handler, so they
        // are stored before any request.
        book_id = dataBean.getId();
        subject_name = dataBean.getSubject_name();
        view_mode = dataBean.getView_mode();
        grade_name = dataBean.getGrade_name();
        edition_name = dataBean.getEdition_name();

        binding.titleBar.tvTitle.setText(subject_name);
        binding.titleBar.tvRight.setText(grade_name + edition_name);

        binding.viewPager.setVisibility(view_mode.equals("2") ? View.GONE : View.VISIBLE);

        mPresenter.loadMenu(subject_id, book_id, edition_id, grade_name + edition_name);

        // Runs before the loads below so the adapters exist when data arrives; each call replaces
        // the list's previous adapters.
        initRecyclerViewAdapter();

        // For example, view_mode "2" loads with chapter "0", "3" loads the selected chapter's
        // content, and "1" loads the chapter named by getView().
        if (view_mode.equals("2")) {
            mPresenter.loadIncrease(grade_id, book_id, subject_id, "0");
        } else if (view_mode.equals("3")) {
            // initChapterDataBean sets chapter_id first, so this loads the selected chapter. With
            // no chapters, chapter_id keeps its previous value.
            initChapterDataBean(dataBean);
            mPresenter.loadIncreaseChapter(chapter_id, subject_id);
        } else {
            initChapterDataBean(dataBean);
            // Uses dataBean.getView() when StringUtils.isEmpty reports false for it, and the first chapter's id
            // otherwise.
            if (!StringUtils.isEmpty(dataBean.getView())) {
                mPresenter.loadIncrease(grade_id, book_id, subject_id, dataBean.getView());
            } else if (dataBean.getChapters() != null && dataBean.getChapters().size() > 0) {
                mPresenter.loadIncrease(grade_id, book_id, subject_id, dataBean.getChapters().get(0).getId());
            }
        }
    }

    @Override
    public void setSubjectsBooksSuccess() {
        // Reruns the whole initial load with the grade and edition just chosen.
        initData();
    }

    @Override
    public void setSubjectsChaptersBook(List<IncreaseBean.DataBean> data) {
        // mAdapter is assigned only when view_mode is not "3".
        mAdapter.setData(data);
    }

    @Override
    public boolean isNeedReload() {
        return true;
    }

    /**
     * Called once per item. The throws clause matches RxJava's Consumer signature. It only ever
     * sets check to true and never clears it.
     */
    private void checkEdition(SetEditionGradeBean.DataBean dataBean) throws Exception {
        if (dataBean.getId().equals(edition_id)) {
            dataBean.setCheck(true);
        }
    }

    private void checkGrade(SetEditionGradeBean.DataBean dataBean) throws Exception {
        if (dataBean.getId().equals(grade_id)) {
            dataBean.setCheck(true);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setChapterPage(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    private void showFirstChapter() {
        binding.viewPager.setCurrentItem(0);
    }

    private void onKnowledgeVideoClicked(int position, String id, String name) {
        KnowledgeVideoPlayActivity.launch(id, subject_id, name, book_id, false);
    }

    /**
     * Passes the item name as the third argument. The final flag is true for courses and false in
     * onKnowledgeVideoClicked.
     */
    private void onCourseVideoClicked(int position, String id, String name) {
        // 跳转视频播放
        KnowledgeVideoPlayActivity.launch(id, subject_id, name, book_id, true);
    }

    private void onNextClicked(String knowledgeId) {
        // Opens ImproveActivity with the clicked knowledge id in its chapter id slot.
        ImproveActivity.newInstance(subject_id, knowledgeId, book_id);
    }

    /**
     * 初始化切片view数据
     */
    private void initChapterDataBean(SubjectBasicBooksBean.DataBean dataBean) {
        // With no chapters it returns before touching mChaptersBean or the pager, so the previous
        // chapter state stays.
        if (dataBean.getChapters() == null || dataBean.getChapters().size() <= 0) return;
        mChaptersBean = dataBean.getChapters();
        LogUtils.debug("---mChaptersBean.size() = " + mChaptersBean.size());
        initPagerAdapter();

        //获取 view 指定的 chapter
        if (StringUtils.isEmpty(dataBean.getView())) {
            chapter_id = mChaptersBean.get(0).getId();
            chapter_name = mChaptersBean.get(0).getName();
            mHandler.postDelayed(this::showFirstChapter, 50);
        } else {
            for (int i = 0; i < mChaptersBean.size(); i++) {
                int finalI = i;
                if (mChaptersBean.get(i).getId().equals(dataBean.getView())) {
                    chapter_id = mChaptersBean.get(i).getId();
                    chapter_name = mChaptersBean.get(i).getName();
                    mHandler.postDelayed(() -> setChapterPage(finalI), 50);
                }
            }
        }
    }

    /**
     * 设置切片 Adapter
     */
    private void initPagerAdapter() {
        // The adapter, the 12 dp page margin and the transformer are created once. Later calls
        // only replace the chapter list and reattach the adapter.
        boolean firstSetup = mChapterAdapter == null;
        if (mChapterAdapter == null) {
            mChapterAdapter = new ChapterPagerAdapter();

            binding.viewPager.setPageMargin(DensityUtils.dp2px(this, 12.0F));
            binding.viewPager.setPageTransformer(false, new ChapterPageTransformer());
        }
        mChapterAdapter.setChapters(mChaptersBean);
        binding.viewPager.setAdapter(mChapterAdapter);

        //监听切片页面变化
        if (firstSetup) {
            // Added only on the first setup so that repeated calls do not stack listeners that
            // would each load data on a page change.
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // position indexes mChaptersBean, the list given to setChapters, so the
                    // visible page becomes the current chapter. Mode "3" loads chapter content,
                    // and other modes load by chapter id.
                    if (mChaptersBean != null && mChaptersBean.size() > 0) {
                        chapter_id = mChaptersBean.get(position).getId();
                        chapter_name = mChaptersBean.get(position).getName();
                        if (view_mode.equals("3")) {
                            mPresenter.loadIncreaseChapter(chapter_id, subject_id);
                        } else
                            mPresenter.loadIncrease(grade_id, book_id, subject_id, mChaptersBean.get(position).getId());
                    }
                }
            });
        }

        // Set again on each call. Both actions read chapter_id and chapter_name at click time
        // rather than the id argument.
        mChapterAdapter.setOnItemClickListener(new ChapterPagerAdapter.ChapterActionListener() {
            @Override
            public void onPrimaryClick(String id) {
                ChapterReportActivity.start(subject_id, chapter_id, null, chapter_name);
            }

            @Override
            public void onSecondaryClick(String id) {
                mPresenter.loadMakeTest(chapter_id, subject_id);
            }
        });
    }

    private void initRecyclerViewAdapter() {
        // Mode "3" concatenates the knowledge and course adapters; other modes use one
        // SubjectAdapter2 with a next-click handler.
        if (view_mode.equals("3")) {
            mKnowledgeAdapter = new ChapterKnowledgeAdapter();
            mVideoAdapter = new ChapterCourseAdapter();
            ConcatAdapter mAdapter = new ConcatAdapter(mKnowledgeAdapter, mVideoAdapter);
            binding.recyclerView.setAdapter(mAdapter);

            mKnowledgeAdapter.setOnItemClickListener(this::onKnowledgeVideoClicked);

            mVideoAdapter.setOnItemClickListener(this::onCourseVideoClicked);
        } else {
            mAdapter = new SubjectAdapter2();
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemNextClickListener(this::onNextClicked);
        }
    }

    private void onMenuItemClicked(int position, String title, String url) {
        // handleMenuAction receives the method name and Uri that ReflectsUtils parses from the
        // menu url.
        ReflectsUtils.getInstance().parseUri(url, this::handleMenuAction);
    }

    private void handleMenuAction(String methodName, Uri uri) {
        LogUtils.debug("---methodName = " + methodName);
        // Only these two names are acted on; any other name is just logged. The knowledgeFolder
        // case takes the plate id and name from user preferences.
        switch (methodName) {
            case "knowledgeFolder":
                String plate_id = UserSession.getUserPrefs().getString("plate_id");
                String plate_name = UserSession.getUserPrefs().getString("plate_name");
                IncreaseDiagnosisActivity.start(subject_id, plate_id, plate_name, subject_name);
                break;
            case "bookReview":
                DiagnoseListActivity.startDiagnoseList(book_id, subject_id, subject_name, grade_name, edition_name);
                break;
        }
    }
}
