/*
 * Lets a user report an error in a test question. The screen receives the question's ids, title,
 * type and answer as extras. initData asks the presenter for the error types, and showErrorTypes
 * puts them in a three-column grid with one 0/1 flag per type. Tapping a cell toggles its flag.
 * Submit first runs validateInput, then joins the ids of the selected types with commas and sends
 * them with the description to submitError. The edit view opens a local web page instead.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.error.SubmitErrorBean;

import app.base.BaseRecyclerAdapter;
import app.view.callback.ErrorView;
import app.presenter.ErrorReportPresenter;
import app.ui.binding.ActivityReportErrorBinding;
import app.ui.binding.ItemErrorTypeBinding;
import app.util.DensityUtils;
import app.widget.GridSpacingItemDecoration;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class ReportErrorActivity extends BaseActivity<ErrorReportPresenter, ErrorView> implements ErrorView {
    public ActivityReportErrorBinding binding;
    public ErrorTypeAdapter errorTypeAdapter;
    public String id, testId, title, testType, userAnswer;
    /**
     * Set only by showErrorTypes; submitting before the types arrive finds no flags or list to
     * read.
     */
    public ArrayList<SubmitErrorBean> errorList;

    /**
     * The title is stored under the key "titile", and initView reads back that same key.
     */
    public static void start(String id, String testId, String title, String testType, String userAnswer) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("test_id", testId);
        bundle.putString("titile", title);
        bundle.putString("test_type", testType);
        bundle.putString("user_answer", userAnswer);
        ActivityUtils.startActivity(
                bundle, ReportErrorActivity.class
        );
    }

    @Override
    public ErrorReportPresenter createPresenter() {
        return new ErrorReportPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ActivityReportErrorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            id = getIntent().getExtras().getString("id");
            testId = getIntent().getExtras().getString("test_id");
            title = getIntent().getExtras().getString("titile");
            testType = getIntent().getExtras().getString("test_type");
            userAnswer = getIntent().getExtras().getString("user_answer");
        }
        binding.headerBinding.titleText.setText("题目报错");
        binding.headerBinding.backBtn.setOnClickListener(view -> onBackPressed());
        errorTypeAdapter = new ErrorTypeAdapter();
        binding.recyclerView.setAdapter(errorTypeAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // 添加 GridSpacingItemDecoration
        int spanCount = 3; // 列数
        // A 10 dp gap, converted to pixels for this screen's density, is placed between cells but
        // not at the grid's outer edges.
        int spacingInPixels = DensityUtils.dp2px(this, 10.0F); // 间距大小（10dp 换算成像素）
        boolean includeEdge = false; // 是否包含边缘间距

        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacingInPixels, includeEdge));
        addDebouncingViews(binding.editView, binding.submitBtn);
    }

    @Override
    public void initData() {
        mPresenter.loadErrorTypes();
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.editView:
                // Opens a page bundled in the app's assets inside the X5 web view rather than a
                // remote page.
                X5WebViewActivity.openUrl("file:///android_asset/www/index.html#/mistake");
                break;
            case R.id.submitBtn:
                if (!validateInput()) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                // selectedFlags and errorList share indices, because showErrorTypes sizes the flag
                // array from the same list.
                for (int i = 0; i < errorList.size(); i++) {
                    if (errorTypeAdapter.selectedFlags[i] == 1) {
                        stringBuilder.append(errorList.get(i).getId());
                        stringBuilder.append(",");
                    }
                }
                // Removes the trailing comma. For example, flags [1,0,1] over ids a,b,c build
                // "a,c," and end as "a,c". The length check keeps an empty builder from failing
                // deleteCharAt.
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                String errIdStr = stringBuilder.toString();
                //开始提交
                mPresenter.submitError("", id, testId, testType, title, errIdStr, binding.descriptionEdit.getText().toString(), userAnswer);
                break;
        }
    }

    @Override
    public void showErrorTypes(ArrayList<SubmitErrorBean> errorList) {
        // A new int array is all zeros, so every reload of the types clears any earlier selection.
        this.errorList = errorList;
        //按列表长度创建选中标记，初始全为0（未选中）
        errorTypeAdapter.setSelectedFlags(new int[errorList.size()]);
        errorTypeAdapter.setData(errorList);
    }

    public class ErrorTypeAdapter extends BaseRecyclerAdapter<SubmitErrorBean, ErrorTypeViewHolder> {
        /**
         * Holds 1 for a selected cell and 0 otherwise, indexed by adapter position; it must be set
         * before any item binds.
         */
        public int[] selectedFlags; // 用于记录每个项的选中状态

        public void setSelectedFlags(int[] flags) {
            this.selectedFlags = flags;
        }

        @Override
        public void bindItem(@NonNull ErrorTypeViewHolder holder, int position, SubmitErrorBean item) {
            holder.binding.typeText.setText(item.getErrortext());
            // Selection is drawn from the flag array on every bind, so recycled holders never keep
            // another row's state.
            holder.binding.typeText.setSelected(selectedFlags[position] == 1);
            holder.binding.checkIcon.setVisibility(selectedFlags[position] == 1 ? View.VISIBLE : View.GONE);
            // The click listener captures the position at bind time, and the full rebind after
            // each toggle refreshes it.
            holder.itemView.setOnClickListener(v -> toggleSelection(position, v));
        }

        @NonNull
        @Override
        public ErrorTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the cell's root layout parameters from XML are not
            // applied against the grid.
            ItemErrorTypeBinding binding = ItemErrorTypeBinding.inflate(getLayoutInflater());
            ErrorTypeViewHolder holder = new ErrorTypeViewHolder(binding);
            return holder;
        }

        private void toggleSelection(int position, View v) {
            // 在点击时切换状态
            selectedFlags[position] = selectedFlags[position] == 1 ? 0 : 1;
            notifyDataSetChanged();
        }
    }

    public class ErrorTypeViewHolder extends RecyclerView.ViewHolder {
        public ItemErrorTypeBinding binding;

        public ErrorTypeViewHolder(@NonNull ItemErrorTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Checks run in order and stop at the first failure: no type selected, then an empty
     * description, each with its own ToastUtils.showShort prompt.
     */
    public final boolean validateInput() {
        // 校验选中的标签是否不少于一个
        int selectedCount = 0;
        // selectedFlags is read directly, so it is null until showErrorTypes has run, and this
        // count needs the types to have loaded.
        for (int i = 0; i < errorTypeAdapter.selectedFlags.length; i++) {
            if (errorTypeAdapter.selectedFlags[i] == 1)
                selectedCount++;
        }
        if (selectedCount == 0) {
            ToastUtils.showShort("请选择至少一个错误类型");
            return false;
        }

        // 校验EditText是否为空
        if (TextUtils.isEmpty(binding.descriptionEdit.getText().toString())) {
            ToastUtils.showShort("请输入问题描述");
            return false;
        }

        // 至少选中一个标签且问题描述不为空时返回 true
        return true;
    }
}
