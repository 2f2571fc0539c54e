/*
 * Shows the diagnoses already made for one book and subject, and starts a new one. The launch
 * extras carry the book, the subject and three names. initView joins the names into one info line,
 * initData asks DiagnoseListPresenter for the list, and showDiagnoseList fills the adapter. The
 * start action forwards the book, the subject and that combined line to DiagnoseInfoActivity.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.DiagnoseListBean;

import app.ui.binding.ActivityDiagnoseListBinding;
import app.home.list.DiagnoseListAdapter;
import app.presenter.DiagnoseListPresenter;
import app.view.callback.DiagnoseListView;

import java.util.List;

public class DiagnoseListActivity extends BaseActivity<DiagnoseListPresenter, DiagnoseListView> implements DiagnoseListView {
    private ActivityDiagnoseListBinding binding;
    private String bookId, subjectId, subjectName, gradeName, editionName;
    private DiagnoseListAdapter listAdapter;
    /**
     * The keys written here must match those read in initView.
     */
    public static void startDiagnoseList(String bookId, String subjectId, String subjectName, String gradeName, String editionName) {
        Bundle bundle = new Bundle();
        bundle.putString("book_id", bookId);
        bundle.putString("subject_id", subjectId);
        bundle.putString("subject_name", subjectName);
        bundle.putString("grade_name", gradeName);
        bundle.putString("edition_name",editionName);
        ActivityUtils.startActivity(bundle, DiagnoseListActivity.class);
    }
    @Override
    public DiagnoseListPresenter createPresenter() {
        return new DiagnoseListPresenter(this);
    }
    @Override
    public View getContentView() {
        binding = ActivityDiagnoseListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initData() {
        // Uses the IDs that initView read from the extras.
        mPresenter.loadDiagnoseList(bookId, subjectId);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            bookId = getIntent().getExtras().getString("book_id");
            subjectId = getIntent().getExtras().getString("subject_id");
            subjectName = getIntent().getExtras().getString("subject_name");
            gradeName = getIntent().getExtras().getString("grade_name");
            editionName = getIntent().getExtras().getString("edition_name");
        }
        addDebouncingViews(binding.startDiagnose);
        binding.titleBar.title.setText("综合诊断");
        binding.titleBar.back.setOnClickListener(v -> onBackClicked(v));
        listAdapter = new DiagnoseListAdapter();
        binding.diagnoseList.setAdapter(listAdapter);
        binding.diagnoseList.setLayoutManager(new LinearLayoutManager(this));
        // Joins the three names with slashes, for example subject, grade and edition names "A",
        // "B" and "C" become "A/B/C".
        SpanUtils.with(binding.bookInfoText)
                .append(subjectName)
                .append("/")
                .append(gradeName)
                .append("/")
                .append(editionName)
                .create();
    }
    @Override
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == 2131297629) {
            //开始诊断  直接跳转至诊断详情
            DiagnoseInfoActivity.newInstance(bookId, subjectId, binding.bookInfoText.getText().toString());
        }
    }
    @Override
    public void showDiagnoseList(List<DiagnoseListBean.DataBean> diagnoseList) {
        listAdapter.setData(diagnoseList);
        // The empty layout and the list are toggled opposite each other, so only one of them is
        // visible.
        binding.emptyLayout.getRoot().setVisibility(diagnoseList.size() > 0 ? View.GONE : View.VISIBLE);
        binding.diagnoseList.setVisibility(diagnoseList.size() > 0 ? View.VISIBLE : View.GONE);
    }
    private void onBackClicked(View view) {
        onBackPressed();
    }
}
