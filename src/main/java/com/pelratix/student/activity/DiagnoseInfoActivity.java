/*
 * Lets the user pick chapters of one book and submit them to create a diagnose exam. initView
 * reads the book, subject and display name from the launch extras and wires the chapter list, then
 * initData asks ExamPresenter to load the exam for bookId. The result arrives in showDiagnoseExam
 * and fills the shared chapters list. Check flags live on the ChaptersBean objects themselves, so
 * the row toggle, the select-all toggle, the count text and submission all read and write that
 * same list. When the presenter reports creation, onDiagnoseCreated opens the bundled web page.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.DiagnoseExamBean.DataBean;
import com.pelratix.student.bean.DiagnoseExamBean.DataBean.ChaptersBean;

import app.ui.binding.ActivityDiagnoseInfoBinding;
import app.home.list.ChapterAdapter;
import app.presenter.ExamPresenter;
import app.util.StringUtil;
import app.view.callback.DiagnoseExamView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseInfoActivity extends BaseActivity<ExamPresenter, DiagnoseExamView> implements DiagnoseExamView {
    private ActivityDiagnoseInfoBinding binding;
    private ChapterAdapter chapterAdapter;
    /**
     * Null until showDiagnoseExam runs, which is why toggleSelectAll, submitDiagnose and
     * countCheckedChapters return early when it is null.
     */
    private List<ChaptersBean> chapters;
    private String bookId;
    private String subjectId;
    private String subjectGradeName;
    private String examMode;
    /**
     * selectedCount, selectedChapters and totalQuestionNum are rebuilt from scratch on each
     * submit.
     */
    private int selectedCount;
    private List<ChaptersBean> selectedChapters = new ArrayList<>();
    private int totalQuestionNum;
    /**
     * True only when every loaded chapter is checked; it drives the select-all icon.
     */
    private boolean allChecked = false;
    /**
     * Running total used inside countCheckedChapters; it must be zero when a count starts, so
     * onComplete resets it.
     */
    private int checkedCount = 0;
    /**
     * The three keys written here must match the ones initView reads back.
     */
    public static void newInstance(String bookId, String subjectId, String subjectGradeName) {
        Bundle bundle = new Bundle();
        bundle.putString("book_id", bookId);
        bundle.putString("subject_id", subjectId);
        bundle.putString("subject_grade_name", subjectGradeName);
        ActivityUtils.startActivity(bundle, DiagnoseInfoActivity.class);
    }
    @Override
    public void onDiagnoseCreated(String url, String args) {
        // The url argument is ignored; the page is the local asset index with a fragment derived
        // from args.
        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(args));
    }
    @Override
    public ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }
    @Override
    public View getContentView() {
        binding = ActivityDiagnoseInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initData() {
        // Select-all is cleared and the button shows the plain label before loading, so no stale
        // count is shown.
        allChecked = false;
        updateSelectAllIcon();
        binding.createButton.setText("开始创建");
        // Loading runs through the presenter, and the data comes back through showDiagnoseExam.
        mPresenter.loadExam(bookId);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            bookId = getIntent().getExtras().getString("book_id");
            subjectId = getIntent().getExtras().getString("subject_id");
            subjectGradeName = getIntent().getExtras().getString("subject_grade_name");
        }
        addDebouncingViews(binding.selectAllLayout, binding.createButton);
        binding.titleBar.title.setText("创建新的综合诊断");
        binding.titleBar.back.setOnClickListener(v -> onBackClicked(v));
        // 科目年级信息
        binding.subjectGradeText.setText(subjectGradeName);
        binding.chapterList.setLayoutManager(new LinearLayoutManager(this));
        chapterAdapter = new ChapterAdapter();
        binding.chapterList.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.ChapterClickListener() {
            @Override
            public void onExpandChanged(int pos) {
                // Only flips the bean's show flag and redraws; the selection state is untouched.
                chapters.get(pos).setShow(!chapters.get(pos).isShow());
                chapterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckChanged(int pos) {
                // Flips the bean's check flag, then recounts so the icon and the button text
                // follow manual picks. For example, with 3 chapters and 2 already checked,
                // checking the third gives a count of 3, which equals size, so allChecked becomes
                // true.
                chapters.get(pos).setCheck(!chapters.get(pos).isCheck());
                countCheckedChapters();
                chapterAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == 2131296980) {
            // 全选
            allChecked = !allChecked;
            toggleSelectAll();
        } else if (viewId == 2131297774) {
            // 开始创建
            submitDiagnose();
        }
    }
    @Override
    public void showDiagnoseExam(DataBean testData) {
        // The mode is kept as a string for startCreateExam, and the numeric form goes to the
        // adapter for its labels.
        examMode = String.valueOf(testData.getExam_mode());
        chapterAdapter.setLabelMode(testData.getExam_mode());
        chapters = testData.getChapters();
        chapterAdapter.setData(chapters);
        // The empty layout is shown only when the loaded list has no chapters.
        binding.emptyLayout.getRoot().setVisibility(chapters.size() > 0 ? View.GONE : View.VISIBLE);
    }
    private void onBackClicked(View view) {
        onBackPressed();
    }
    // 全选或者反选
    private void toggleSelectAll() {
        // With nothing loaded, the icon and the count text are left as they were.
        if (chapters == null || chapters.size() <= 0) {
            return;
        }
        if (allChecked) {
            // fromIterable with a plain subscribe walks the list synchronously on the calling
            // thread, so every flag is set before the redraw below.
            Observable.fromIterable(chapters).subscribe(chaptersBean -> {
                chaptersBean.setCheck(true);
            });
        } else {
            Observable.fromIterable(chapters).subscribe(chaptersBean -> {
                chaptersBean.setCheck(false);
            });
        }
        chapterAdapter.notifyDataSetChanged();
        updateSelectAllIcon();
        // With all selected, the count is the list size; 5 chapters give "已选5章   开始创建".
        updateSelectedCountText(allChecked ? chapters.size() : 0);
    }
    private void updateSelectAllIcon() {
        binding.selectAllIcon.setImageResource(allChecked ? 2131231512 : 2131231516);
    }
    private void updateSelectedCountText(int selectedCount) {
        binding.createButton.setText("已选" + selectedCount + "章" + "   开始创建");
    }
    /**
     * 开始创建
     */
    private void submitDiagnose() {
        if (chapters == null) {
            return;
        }
        // Resetting before the walk keeps repeated taps from adding to the previous totals.
        selectedChapters.clear();
        selectedCount = 0;
        totalQuestionNum = 0;
        // The walk is synchronous, and onComplete fires after every onNext. Chapters with num 10
        // (checked), 8 (unchecked) and 12 (checked) give selectedCount 2, totalQuestionNum 22 and
        // a JSON array of the two checked beans.
        Observable.fromIterable(chapters).subscribe(new Observer<ChaptersBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ChaptersBean chaptersBean) {
                if (chaptersBean.isCheck()) {
                    //选中添加到一个集合中去
                    selectedCount++;
                    selectedChapters.add(chaptersBean);
                    totalQuestionNum = totalQuestionNum + chaptersBean.getNum();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The counts are sent as strings, and the chosen chapters are serialized whole
                // with Gson.
                mPresenter.startCreateExam(
                                subjectId,
                                bookId,
                                examMode,
                                String.valueOf(selectedCount),
                                String.valueOf(totalQuestionNum),
                                GsonUtils.toJson(selectedChapters)
                        );
            }
        });
    }
    private void countCheckedChapters() {
        if (chapters == null || chapters.size() <= 0) {
            return;
        }

        // Counts into the checkedCount field, relying on it starting at zero.
        Observable.fromIterable(chapters).subscribe(new Observer<ChaptersBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ChaptersBean chaptersBean) {
                if (chaptersBean.isCheck()) {
                    checkedCount++;
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                allChecked = false;
                // A single unchecked chapter keeps allChecked false.
                if (chapters.size() == checkedCount) {
                    allChecked = true;
                }
                updateSelectAllIcon();
                int checked = checkedCount;
                updateSelectedCountText(checked);
                checkedCount = 0;
            }
        });
    }
}
