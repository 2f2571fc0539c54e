/*
 * Bottom sheet listing grade entries in a RecyclerView under an optional title, with its height
 * capped at 65% of the screen. Tapping an entry clears the check flag on every element of grades,
 * sets it on the tapped one, and refreshes the adapter. It then reports the entry's id and
 * position to the ItemSelectListener, if one was given, and dismisses.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.bean.increase.SetEditionGradeBean;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.util.XPopupUtils;
import app.home.list.SetEditionGradeAdapter;
import app.ui.dialog.listener.ItemSelectListener;
import io.reactivex.Observable;

import java.util.List;

public class SetEditionPopup extends BottomPopupView {

    public Context context;
    /**
     * The click handler sets check flags on the elements of this list and indexes it by the
     * adapter position.
     */
    public List<SetEditionGradeBean.DataBean> grades;
    public ItemSelectListener selectListener;
    public SetEditionGradeAdapter gradeAdapter;
    public TextView titleText;
    public View divider;
    public RecyclerView recyclerView;
    public String title;

    @Override
    public int getImplLayoutId() {
        return 2131493319;
    }

    public SetEditionPopup(Context context, String title,
                           List<SetEditionGradeBean.DataBean> grades,
                           ItemSelectListener selectListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.grades = grades;
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.titleText = findViewById(2131297800);
        this.divider = findViewById(2131297872);
        this.recyclerView = findViewById(2131297327);

        this.gradeAdapter = new SetEditionGradeAdapter();
        this.recyclerView.setAdapter(gradeAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.gradeAdapter.setData(grades);

        // 设置标题文本
        if (!StringUtils.isEmpty(this.title)) {
            this.titleText.setText(this.title);
            this.divider.setVisibility(View.VISIBLE);
        } else {
            // Without a title, both the title and the divider become GONE, so their space
            // collapses.
            this.titleText.setVisibility(View.GONE);
            this.divider.setVisibility(View.GONE);
        }

        this.gradeAdapter.setOnItemClickListener((position, item, tag) -> {
            // 只保留当前点击项为选中状态
            Observable.fromIterable(grades).subscribe(gradeInfo -> gradeInfo.setCheck(false));
            grades.get(position).setCheck(true);
            gradeAdapter.notifyDataSetChanged();

            // The listener is optional here, unlike in several sibling popups. The selection is
            // still marked and the popup still dismisses when no listener was given.
            if (selectListener != null) {
                selectListener.onItemSelected(grades.get(position).getId(), position);
            }

            dismiss();
        });
    }

    @Override
    public int getMaxHeight() {
        float percentage = 0.65f;
        // 65% of XPopupUtils.getScreenHeight's result, truncated by the cast: 2000 gives 1300.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * percentage);
    }

}
