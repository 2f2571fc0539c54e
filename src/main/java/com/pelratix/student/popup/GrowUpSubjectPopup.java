/*
 * Bottom sheet listing subjects through a SubjectAdapter under an optional title. Tapping a row
 * sends that subject's id and name to the GrowUpSubjectCallback and closes the sheet. The title,
 * items and listener are all fixed by the constructor.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.learning.SubjectBean;
import com.pelratix.student.view.FixItemListView;

import app.ui.adapter.SubjectAdapter;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 科目
 */
public class GrowUpSubjectPopup extends BottomPopupView {
    public TextView titleView;

    public GrowUpSubjectCallback listener;
    public String title;
    public SubjectAdapter adapter;
    public List<SubjectBean.DataBean> items;
    public FixItemListView listView;

    public GrowUpSubjectPopup(Context context, String title, List<SubjectBean.DataBean> items, GrowUpSubjectCallback listener) {
        super(context);
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.titleView = this.findViewById(R.id.title_title);
        this.listView = this.findViewById(R.id.part_left_listview);
        // The title view is only overwritten when StringUtils.isEmpty(title) is false. Otherwise the layout's text
        // stays.
        if (!StringUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }

        this.adapter = new SubjectAdapter();
        this.listView.setAdapter(this.adapter);
        this.adapter.setData(this.items);
        this.listView.setFixItemCount(8);
        this.listView.setOnItemClickListener((parent, view, position, id) -> this.onItemClick(parent, view, position, id));
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a null or empty item list no callback fires, but the sheet still closes below.
        // position indexes items directly, so the adapter must show the same list in the same
        // order.
        if (this.items != null && !this.items.isEmpty()) {
            if (this.listener != null) {
                this.listener.onSubjectSelected(this.items.get(position).getId(), this.items.get(position).getName());
            }
        }

        this.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return 2131493315;
    }

    public interface GrowUpSubjectCallback {
        void onSubjectSelected(String subjectId, String subjectName);
    }
}
