/*
 * Bottom sheet listing class groups so that one class can be picked. The ClassGroupAdapter is
 * built with this popup as its GroupSelectListener, so a selection reaches onSelect, which checks
 * that class and stores its name and id. The confirm button then forwards them to the
 * HomeworkClassCallback and closes the sheet, while the close icon only dismisses it.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.cls.ClassGroupBean;

import app.ui.adapter.ClassGroupAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 班级
 */
public class HomeworkTaskPopup extends BottomPopupView implements ClassGroupAdapter.GroupSelectListener {
    public ImageView closeButton;
    public TextView confirmButton;
    public ListView listView;
    public List<ClassGroupBean.DataBean> classes;
    public ClassGroupAdapter classAdapter;
    public HomeworkClassCallback listener;
    public String selectedClassName;
    public String selectedClassId;

    public HomeworkTaskPopup(Context context, List<ClassGroupBean.DataBean> classes, HomeworkClassCallback listener) {
        super(context);
        this.classes = classes;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.listView = this.findViewById(R.id.part_left_listview);
        this.confirmButton = this.findViewById(R.id.home_work_title_confirm);
        this.closeButton = this.findViewById(R.id.home_work_title_close);
        this.closeButton.setOnClickListener(view -> this.onCloseClick(view));
        // Passing this registers the popup as the adapter's selection listener.
        this.classAdapter = new ClassGroupAdapter(this);
        this.listView.setAdapter(this.classAdapter);
        this.classAdapter.setData(this.classes);
        this.confirmButton.setOnClickListener(view -> this.onConfirmClick(view));
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * Both the name and the id must pass the StringUtils.isEmpty check. Otherwise a prompt is shown and the popup
     * stays open.
     */
    private void onConfirmClick(View view) {
        if (!StringUtils.isEmpty(this.selectedClassName) && !StringUtils.isEmpty(this.selectedClassId)) {
            if (this.listener != null) {
                this.listener.onClassSelected(this.selectedClassId, this.selectedClassName);
            }

            this.dismiss();
        } else {
            ToastUtils.showShort("请选择班级");
        }
    }

    /**
     * The arguments arrive as name then id, whereas onClassSelected takes id then name, so keep
     * the order straight when editing either side. All classes are unchecked synchronously before
     * the chosen position is checked, leaving one checked entry.
     */
    @Override
    public void onSelect(int position, String className, String classId) {
        io.reactivex.Observable.fromIterable(this.classes)
                .subscribe(data -> data.setCheck(false));
        this.classes.get(position).setCheck(true);
        this.classAdapter.notifyDataSetChanged();
        this.selectedClassName = className;
        this.selectedClassId = classId;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493317;
    }

    public interface HomeworkClassCallback {
        void onClassSelected(String classId, String className);
    }
}
