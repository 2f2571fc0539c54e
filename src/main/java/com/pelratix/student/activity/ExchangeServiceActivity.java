/*
 * Shows one service package that can be exchanged, taken from the launching Intent, and submits
 * the chosen subjects through SubmitPresenter. initView reads the service code and the
 * ExchangeBean.DataBean extra, and initData builds the screen from that data, so initData has
 * content only once initView has stored it. With one subject, that subject is preselected and the
 * grid is hidden. With several, grid taps toggle a selection up to the allowed count. Submitting
 * joins the selected ids into a comma list, and onExchangeDone returns to MainActivity after a
 * delay.
 */
package com.pelratix.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.MainActivity;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.ExchangeBean;

import app.adapter.item.ExchangeSubjectAdapter;
import app.ui.binding.GridSectionBinding;
import app.presenter.SubmitPresenter;
import app.util.StringUtil;
import app.ui.integral.contract.ExchangeView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

//兑换

public class ExchangeServiceActivity extends BaseActivity<SubmitPresenter, ExchangeView> implements ExchangeView {

    public GridSectionBinding binding;
    public String serviceCode;
    /**
     * Package data from the "data" extra; it is null if the extra is absent, and then initData
     * sets nothing on screen.
     */
    public ExchangeBean.DataBean exchangeData;
    public ExchangeSubjectAdapter subjectAdapter;
    /**
     * Ids are kept in the order they were selected, and submitSelection joins them in that same
     * order.
     */
    public ArrayList<String> selectedSubjectIds = new ArrayList<>();    //已选中的id


    @Override
    public SubmitPresenter createPresenter() {
        return new SubmitPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = GridSectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        if (exchangeData != null) {
            // A single subject needs no choice, so its id is added to the selection at once and
            // submitting works without any grid tap.
            if (exchangeData.getSubjects().size() == 1) {
                binding.countView.setText("确认兑换服务");
                binding.moreView.setText("您兑换的服务是" + exchangeData.getStage_name()+"/"+exchangeData.getSubjects().get(0).getName());
                binding.titleView.setText("确定");
                selectedSubjectIds.add(exchangeData.getSubjects().get(0).getId());         //服务id
            }
            // With zero subjects the grid also stays visible, but no adapter is attached and
            // nothing is selected.
            binding.gridView.setVisibility(exchangeData.getSubjects().size() == 1 ? View.GONE : View.VISIBLE);
            if (exchangeData != null && exchangeData.getSubjects().size() > 1) {
                subjectAdapter = new ExchangeSubjectAdapter();
                binding.gridView.setAdapter(subjectAdapter);
                subjectAdapter.setData(exchangeData.getSubjects());
                binding.countView.setText("请选择兑换的服务");
                // The span built on moreView below sets this view's text again when create() runs,
                // replacing this plain text.
                binding.moreView.setText("您" + exchangeData.getStage_name());
                binding.titleView.setText("确定");
                // Each setForegroundColor applies to the segment appended just before it, so the
                // allowed count gets its own color between the two text parts.
                SpanUtils subjectSpan = SpanUtils.with(binding.moreView);
                subjectSpan.append("您可以选择" + exchangeData.getStage_name() + "下的");
                subjectSpan.setForegroundColor(getResources().getColor(2131099751));
                subjectSpan.append(exchangeData.getSubjects_num());
                subjectSpan.setForegroundColor(getResources().getColor(2131100049));
                subjectSpan.append("个科目");
                subjectSpan.setForegroundColor(getResources().getColor(2131099751));
                subjectSpan.create();
            }

            // With days "30" this renders as 有效期30天, with the number colored apart from the words
            // around it.
            SpanUtils daysSpan = SpanUtils.with(binding.subtitleView);
            daysSpan.append("有效期");
            daysSpan.setForegroundColor(getResources().getColor(2131099745));
            daysSpan.append(exchangeData.getDays());
            daysSpan.setForegroundColor(getResources().getColor(2131100049));
            daysSpan.append("天");
            daysSpan.setForegroundColor(getResources().getColor(2131099745));
            daysSpan.create();
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            serviceCode = getIntent().getStringExtra("code");
            exchangeData = (ExchangeBean.DataBean) getIntent().getSerializableExtra("data");
        }
        setStatusBarColor(2131100141);
        binding.header.backView.setOnClickListener(v -> onBackClick(v));
        binding.header.titleText.setText("兑换服务");
        binding.titleView.setOnClickListener(v -> onSubmitClick(v));
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> onSubjectItemClick(parent, view, position, id));
    }

    @Override
    public void onExchangeDone() {
        ToastUtils.showShort("兑换成功");
        // The 1500 ms delay keeps this screen up while the toast shows.
        new Handler(getMainLooper()).postDelayed(() -> {
            returnToMain();
        }, 1500);
    }

    private void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward by removing the activities above it;
        // this screen and ExchangeActivity are also finished explicitly.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(this);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(ExchangeActivity.class);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSubmitClick(View v) {
        submitSelection();
    }

    private void onSubjectItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggling is only allowed in the multi-subject grid. The adapter exists only in that
        // case, and the notifyDataSetChanged call below relies on it.
        if (exchangeData.getSubjects().size() > 1) {
            if (exchangeData.getSubjects().get(position).isCheck()) {
                exchangeData.getSubjects().get(position).setCheck(false);
                selectedSubjectIds.remove(exchangeData.getSubjects().get(position).getId());              //科目id
            } else {
                exchangeData.getSubjects().get(position).setCheck(true);
                selectedSubjectIds.add(exchangeData.getSubjects().get(position).getId());            //科目id
            }
            // Checks after the toggle and undoes it when over the limit. With subjects_num "2" and
            // two already chosen, a third tap adds a third id; 3 > 2, so that item is unchecked
            // and its id removed. subjects_num must parse as an int, or this throws
            // NumberFormatException.
            if (selectedSubjectIds.size() > Integer.parseInt(exchangeData.getSubjects_num())) {
                exchangeData.getSubjects().get(position).setCheck(false);
                selectedSubjectIds.remove(exchangeData.getSubjects().get(position).getId());              //科目id
                ToastUtils.showShort("您只能选择" + exchangeData.getSubjects_num() + "个科目");
            }
            subjectAdapter.notifyDataSetChanged();
        }
    }

    public final void submitSelection() {
        String subId = "";
        // Appends "id," for each entry, so ["3","7"] gives "3,7," and removeLastChar turns it into
        // "3,7".
        for (int i = 0; i < selectedSubjectIds.size(); i++) {
            subId = subId + selectedSubjectIds.get(i)+",";
        }

        mPresenter.submitRecord(serviceCode, String.valueOf(exchangeData.getStage_id()), StringUtil.removeLastChar(subId));     //提交
    }
}
