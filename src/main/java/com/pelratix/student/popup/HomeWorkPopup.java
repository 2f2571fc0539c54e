/*
 * Bottom sheet that shows subjects in a four-column grid and confirms one choice. title, subjects,
 * showSection and listener are public fields the caller sets before the sheet is created, because
 * onCreate reads them once. Tapping a grid cell checks that subject and remembers its id and name.
 * Confirm passes them to the listener and closes the sheet, while close only dismisses it.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.SubjectBean;

import app.home.list.SubjectAdapter;
import app.util.DensityUtils;
import app.widget.GridSpacingItemDecoration;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 学科列表选择弹框
 */
public class HomeWorkPopup extends BottomPopupView {
    public List<SubjectBean.DataBean> subjects;
    public Context context;
    public TextView titleView;
    public TextView sectionView;
    public TextView confirmButton;
    public ImageView closeButton;
    public RecyclerView recyclerView;

    public SubjectAdapter subjectAdapter;
    public HomeWorkPopup.HomeWorkConfirmCallback listener;
    public String title;
    public String selectedName;
    public String selectedId;
    public boolean showSection;

    protected HomeWorkPopup() {
        super(null);
    }

    public HomeWorkPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.titleView = this.findViewById(R.id.title_title);
        this.sectionView = this.findViewById(R.id.home_work_title_section);
        this.confirmButton = this.findViewById(R.id.home_work_title_confirm);
        this.closeButton = this.findViewById(R.id.home_work_title_close);
        this.recyclerView = this.findViewById(R.id.learning_task_recyclerview);
        // showSection defaults to false, so the section label stays hidden unless the caller sets
        // it first.
        this.sectionView.setVisibility(this.showSection ? View.VISIBLE : View.GONE);
        this.subjectAdapter = new SubjectAdapter();
        this.recyclerView.setAdapter(this.subjectAdapter);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 4));
        // The spacing is 10 dp converted to pixels for this context, and the span count 4 matches
        // the grid layout manager above.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(this.context, 10.0F), true));
        if (!StringUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }

        // A null or empty subjects list leaves the adapter without data, so the grid shows
        // nothing.
        if (this.subjects != null && this.subjects.size() > 0) {
            this.subjectAdapter.setData(this.subjects);
        }

        this.subjectAdapter.setOnItemClickListener((position, selectedId, selectedName) -> this.onSubjectSelected(position, selectedId, selectedName));
        this.closeButton.setOnClickListener(view -> this.onCloseClick(view));
        this.confirmButton.setOnClickListener(view -> this.onConfirmClick(view));
    }

    private void onSubjectSelected(int position, String selectedId, String selectedName) {
        // Every subject is unchecked synchronously before the tapped position is checked, so at
        // most one item carries the check flag after each tap.
        io.reactivex.Observable.fromIterable(this.subjects)
                .subscribe(data -> data.setCheck(false));
        this.subjects.get(position).setCheck(true);
        // The id and name come from the adapter's click arguments rather than from subjects, and
        // they are the two fields that confirm checks.
        this.selectedId = selectedId;
        this.selectedName = selectedName;
        this.subjectAdapter.notifyDataSetChanged();
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * Both the id and the name must pass the StringUtils.isEmpty check. Otherwise a prompt is shown and the popup
     * stays open.
     */
    private void onConfirmClick(View view) {
        if (!StringUtils.isEmpty(this.selectedId) && !StringUtils.isEmpty(this.selectedName)) {
            if (this.listener != null) {
                this.listener.onConfirm(this.selectedId, this.selectedName);
            }

            this.dismiss();
        } else {
            ToastUtils.showShort("请先选择科目");
        }
    }

    @Override
    public int getImplLayoutId() {
        return 2131493316;
    }

    public interface HomeWorkConfirmCallback {
        void onConfirm(String subjectId, String subjectName);
    }
}
