/*
 * Shows the learning resources for one chapter and subject: knowledge items followed by courses in
 * a single list, a name in the footer, and an assessment entry point. initView reads the subject,
 * chapter and book ids from the extras and builds the two adapters. initData asks the presenter
 * for the data, which comes back through showImprove. Tapping an item opens video playback with
 * the stored ids, and assessMakeTestC opens the bundled exam page for a given test id.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.ConcatAdapter;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.increase.ImproveBean;

import app.home.list.KnowledgeAdapter;
import app.home.list.CourseAdapter;
import app.view.callback.ImproveView;
import app.ui.binding.HomeBinding;
import app.presenter.ImprovePresenter;

import java.util.List;

/*======================================================
        类名：ImproveActivity
        描述：提分页
       ========================================================*/
public class ImproveActivity extends BaseActivity<ImprovePresenter, ImproveView> implements ImproveView {
    public HomeBinding binding;

    /**
     * Read from the launch extras. chapter_id and subject_id drive both presenter requests, and
     * all three ids are passed on to video playback.
     */
    public String subject_id;
    public String chapter_id;
    public String book_id;

    public KnowledgeAdapter knowledgeAdapter;
    public CourseAdapter courseAdapter;
    public List<ImproveBean.DataBean.KnowledgesBean> knowledge;
    public List<ImproveBean.DataBean.CoursesBean> course;

    /**
     * Puts the ids in the extras under the keys that initView reads.
     */
    public static void newInstance(String subject_id, String chapter_id, String book_id) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        bundle.putString("chapter_id", chapter_id);
        bundle.putString("book_id", book_id);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, ImproveActivity.class);
    }

    @Override
    public ImprovePresenter createPresenter() {
        return new ImprovePresenter(this);
    }

    @Override
    public void assessMakeTestC(String test_id) {
        // Builds the exam route with test_id and subject_id as query parameters after the '#'.
        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#/exam/paper?test_id=" + test_id + "&subject_id=" + subject_id);
    }

    @Override
    public View getContentView() {
        binding = HomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showImprove(ImproveBean.DataBean dataBean) {
        // The footer text comes from the returned name, and both adapters are replaced with the
        // new lists.
        binding.footerText.setText(dataBean.getName());
        knowledge = dataBean.getKnowledges();
        course = dataBean.getCourses();

        knowledgeAdapter.setData(knowledge);
        courseAdapter.setData(course);

        // getQuestion_num() is compared as a string: "0" hides the section, and any other value
        // shows it.
        binding.sectionOne.setVisibility(dataBean.getQuestion_num().equals("0") ? View.GONE : View.VISIBLE);
        // The empty-state header appears only when both lists are empty; one non-empty list is
        // enough to hide it.
        if (knowledge.size() == 0 && course.size() == 0) {
            binding.headerBinding.tvEmpty.setText("暂无学习资源\n点击下面按钮开始测评");
            binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.headerBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mPresenter.loadImprove(chapter_id, subject_id);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置状态栏的颜色为主色
        setStatusBarColor(R.color.colorMain);

        if (getIntent() != null) {
            // getExtras() is used without a null check, so the activity expects extras as
            // newInstance supplies them.
            Bundle bundle = getIntent().getExtras();
            subject_id = bundle.getString("subject_id");
            chapter_id = bundle.getString("chapter_id");
            book_id = bundle.getString("book_id");
        }

        binding.listBinding.tvTitle.setText("提分");
        binding.listBinding.ivBack.setOnClickListener(this::onBackClicked);

        knowledgeAdapter = new KnowledgeAdapter();
        courseAdapter = new CourseAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // ConcatAdapter shows all knowledge rows first, then the course rows, in one RecyclerView.
        ConcatAdapter mAdapter = new ConcatAdapter(knowledgeAdapter, courseAdapter);
        binding.recyclerView.setAdapter(mAdapter);

        addDebouncingViews(binding.emptyText);
        knowledgeAdapter.setOnItemClickListener(this::onKnowledgeClicked);
        courseAdapter.setOnItemClickListener(this::onCourseClicked);
    }

    @Override
    public void onClickView(View view) {
        // Requests an assessment for the current chapter and subject.
        if (view.getId() == R.id.titleText_5ec) {
            mPresenter.assessMakeTest(chapter_id, subject_id);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Knowledge and course clicks differ only in the final flag: false here, true in
     * onCourseClicked.
     */
    private void onKnowledgeClicked(int position, String id, String name) {
        KnowledgeVideoPlayActivity.launch(id, subject_id, chapter_id, book_id, false);
    }

    private void onCourseClicked(int position, String id, String name) {
        KnowledgeVideoPlayActivity.launch(id, subject_id, chapter_id, book_id, true);
    }
}
