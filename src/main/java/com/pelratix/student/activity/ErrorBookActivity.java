/*
 * Shows a per-subject summary of wrong questions and routes to its sub-pages. The subject ID comes
 * from the extras, and initData loads the summary through ErrorBookPresenter. showErrorBook sets
 * the title, the knowledge-point count, the counts for three age ranges and the self-uploaded
 * count as styled spans. onClickView sends each entry either to another activity or to a bundled
 * web page whose fragment carries the subject ID and, for collections, a qt value.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.error.ErrorBookBean.DataBean;

import app.ui.binding.ActivityErrorBookBinding;
import app.presenter.ErrorBookPresenter;
import app.view.callback.ErrorBookView;

public class ErrorBookActivity extends BaseActivity<ErrorBookPresenter, ErrorBookView> implements ErrorBookView {
    private ActivityErrorBookBinding binding;
    /**
     * Read once from the extras and used by the load and by every link below.
     */
    private String subjectId;
    /**
     * Set only in showErrorBook; used as the prefix of the web page titles.
     */
    private String subjectName;
    public static void startErrorBook(String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        ActivityUtils.startActivity(bundle, ErrorBookActivity.class);
    }
    @Override
    public ErrorBookPresenter createPresenter() {
        return new ErrorBookPresenter(this);
    }
    @Override
    public void showErrorBook(DataBean errorBookInfo) {
        subjectName = errorBookInfo.getSubject_name();
        binding.titleBar.title.setText(subjectName + "错题本");
        binding.knowledgeCountText.setText("包含" + errorBookInfo.getKnowledge() + "个知识点");
        //2天内错题,3-7天内错题,7-180天内错题
        SpanUtils.with(binding.recentErrorText)
                .append("2  ")
                .setFontSize(25, true)
                .append("天内错题  ")
                .append(String.valueOf(errorBookInfo.getQt_1()))
                .setFontSize(25, true)
                .append("  道")
                .create();
        SpanUtils.with(binding.midTermTitleText)
                .append("强化")
                .append("3-7天")
                .setFontSize(15, true)
                .append("内错题")
                .create();
        SpanUtils.with(binding.midTermCountText)
                .append(String.valueOf(errorBookInfo.getQt_2()))
                .setFontSize(22, true)
                .append("  道")
                .create();
        SpanUtils.with(binding.longTermTitleText)
                .append("强化")
                .append("7-180天")
                .setFontSize(15, true)
                .append("内错题")
                .create();
        SpanUtils.with(binding.longTermCountText)
                .append(String.valueOf(errorBookInfo.getQt_3()))
                .setFontSize(22, true)
                .append("  道")
                .create();
        // Only the self-upload count is recolored and enlarged inside the sentence.
        SpanUtils.with(binding.selfUploadText)
                .append("自己上传的错题在这里，平台有权对  ")
                .append(String.valueOf(errorBookInfo.getQuestionNum_self()))
                .setForegroundColor(getResources().getColor(2131099701))
                .setFontSize(18, true)
                .append("  道不适合学习的内容进行删除处理")
                .create();
    }
    @Override
    public View getContentView() {
        binding = ActivityErrorBookBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initData() {
        // The summary arrives asynchronously through showErrorBook.
        mPresenter.loadErrorBook(subjectId);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            subjectId = getIntent().getExtras().getString("subject_id");
        }
        binding.titleBar.back.setOnClickListener(v -> onBackClicked(v));
        addDebouncingViews(binding.weakKnowledgeEntry, binding.historyEntry, binding.uploadedEntry, binding.longTermEntry, binding.uploadEntry, binding.midTermEntry, binding.recentEntry);
    }
    @Override
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == 2131297021) {
            //薄弱知识点直接跳转
            WeakKnowledgeActivity.startWithSubject(subjectId);
        } else if (viewId == 2131297014) {
            //2天内的错题
            X5WebViewActivity.openUrlWithTitle("file:///android_asset/www/index.html#/wrong/collections?qt=1&subject_id=" + subjectId, subjectName + "2天内错题");
        } else if (viewId == 2131297078) {
            //3-7天内的错题
            X5WebViewActivity.openUrlWithTitle("file:///android_asset/www/index.html#/wrong/collections?qt=2&subject_id=" + subjectId, subjectName + "3-7天内错题");
        } else if (viewId == 2131296983) {
            //7-180天内的错题
            X5WebViewActivity.openUrlWithTitle("file:///android_asset/www/index.html#/wrong/collections?qt=3&subject_id=" + subjectId, subjectName + "7-180天内错题");
        } else if (viewId == 2131297071) {
            //已跟上传题目直接跳转至webView
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#/wrong/uploads?subject_id=" + subjectId);
        } else if (viewId == 2131296985) {
            //历史错题
            X5WebViewActivity.openUrlWithTitle("file:///android_asset/www/index.html#/wrong/collections?qt=4&subject_id=" + subjectId, "历史错题");
        } else if (viewId == 2131297044) {
            //上传错题页面
            UpLoadErrorActivity.startWithSubject(subjectId);
        }
    }
    private void onBackClicked(View view) {
        onBackPressed();
    }
}
