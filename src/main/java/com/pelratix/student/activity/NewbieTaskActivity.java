/*
 * Shows the newbie task list with an icon row as its header. initData asks LearningTaskPresenter
 * for the tasks, which come back through showNewTasks into the list adapter. loadTasks lets other
 * code ask the presenter to finish a task. When the presenter reports a task error, the list is
 * reloaded and the message is shown in a popup.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.learning.NewTaskBean;
import com.pelratix.student.popup.SigninPopup;

import app.ui.adapter.NewTaskAdapter;
import app.ui.learning.contract.NewTaskView;
import app.ui.binding.ItemIconBinding;
import app.ui.binding.ListSectionBinding;
import app.presenter.LearningTaskPresenter;

import java.util.List;

public class NewbieTaskActivity extends BaseActivity<LearningTaskPresenter, NewTaskView>
        implements NewTaskView {
    public ListSectionBinding binding;
    public NewTaskAdapter adapter;

    @Override
    public LearningTaskPresenter createPresenter() {
        return new LearningTaskPresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.loadNewTasks();
    }

    @Override
    public void showNewTasks(List<NewTaskBean.DataBean> dataBeans) {
        adapter.setData(dataBeans);
    }

    /**
     * Passes the task id to the presenter's finishTask; it does not reload the list itself.
     */
    public void loadTasks(String taskId) {
        mPresenter.finishTask(taskId);
    }

    @Override
    public void showNewTaskError(String message) {
        // Reloads the task list before showing the message in a popup. The popup's callback is
        // empty, so confirming triggers no further action here.
        mPresenter.loadNewTasks();
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        BasePopupView popupView = new SigninPopup(this, message, "完成任务", () -> {

        });
        builder.asCustom(popupView);
        popupView.show();

    }

    @Override
    public View getContentView() {
        binding = ListSectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        binding.header.titleText.setText("新手任务");
        binding.header.backImage.setOnClickListener(this::onBackClick);
        adapter = new NewTaskAdapter(this);
        binding.listView.setAdapter(adapter);
        ItemIconBinding iconBinding = ItemIconBinding.inflate(getLayoutInflater());
        // The icon row is added as a list header after the adapter is set, so it sits above the
        // task rows.
        binding.listView.addHeaderView(iconBinding.getRoot());
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
