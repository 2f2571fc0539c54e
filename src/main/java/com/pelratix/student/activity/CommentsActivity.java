/*
 * Lists the comment entries of one plate and opens the tapped entry in the in-app web view. start
 * passes the plate id. initView reads that id and wires the list, its empty view and the click
 * listener. initData asks LeavePresenter for entries, which arrive in showLeaves. showLeaves keeps
 * the same list it gives the adapter, so a click position indexes the comments field directly.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.LeaveBean;

import app.presenter.LeavePresenter;
import app.ui.adapter.LeaveAdapter;
import app.ui.binding.ListItemBinding;
import app.util.StringUtil;
import com.blankj.utilcode.util.ActivityUtils;
import app.view.callback.LeaveView;

import java.util.List;

/**
 * 批改留言
 */

public class CommentsActivity extends BaseActivity<LeavePresenter, LeaveView> implements LeaveView {

    public ListItemBinding binding;
    public String plateId;
    public LeaveAdapter adapter;
    public LinearLayout emptyView;
    public List<LeaveBean.DataBean> comments;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Ignores clicks while no entries are loaded. Otherwise it takes the fragment of the entry's
     * URL and appends it after "#" to the bundled local asset page.
     */
    private void onCommentClicked(AdapterView<?> parent, View view, int position, long id) {
        if (comments != null && comments.size() > 0) {
            String url = StringUtil.getUrlFragment(comments.get(position).getUrl());
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + url);
        }
    }

    public static void start(String plateId) {
        Bundle bundle = new Bundle();
        bundle.putString("plate_id", plateId);
        ActivityUtils.startActivity(bundle, CommentsActivity.class);
    }

    @Override
    public View getContentView() {
        binding = ListItemBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LeavePresenter createPresenter() {
        return new LeavePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        // The empty view is found by its raw id rather than through the binding.
        emptyView = findViewById(2131296947);
        if (getIntent() != null) {
            plateId = getIntent().getExtras().getString("plate_id");
        }
        binding.header.titleText.setText("批改留言");
        binding.header.backButton.setOnClickListener(this::onBackClicked);
        adapter = new LeaveAdapter();
        binding.list.setAdapter(adapter);
        binding.list.setEmptyView(emptyView);
        binding.list.setOnItemClickListener(this::onCommentClicked);
    }

    @Override
    public void initData() {
        mPresenter.loadLeaves(plateId);
    }

    @Override
    public void showLeaves(List<LeaveBean.DataBean> leaves) {
        // Kept so that onCommentClicked can map a list position back to its bean.
        this.comments = leaves;
        adapter.updateData(leaves, true);
    }
}
