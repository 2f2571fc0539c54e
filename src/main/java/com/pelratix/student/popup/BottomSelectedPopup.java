/*
 * Shows a bottom sheet listing section items and reports the tapped item's id and name. The
 * constructor is protected and takes no data. title, items and listener are therefore public
 * fields that a subclass or same-package caller must fill before onCreate, which reads them once.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.learning.LearningSectionBean;
import com.pelratix.student.view.FixItemListView;

import com.blankj.utilcode.util.StringUtils;
import app.ui.adapter.LearningSectionAdapter;

import java.util.List;

public class BottomSelectedPopup extends BottomPopupView {
    public String title;

    public TextView titleView;
    public FixItemListView listView;
    public LearningSectionAdapter adapter;
    public View divider;

    public List<LearningSectionBean.DataBean> items;
    public ItemSelectListener listener;

    protected BottomSelectedPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_selection_bottom;
    }

    // Binds the views; the title and divider show only when a title is set.
    @Override
    public void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.title_label);
        listView = findViewById(R.id.selection_list);
        divider = findViewById(R.id.view_divider);
        adapter = new LearningSectionAdapter();
        listView.setAdapter(adapter);

        if (!StringUtils.isEmpty(title)){
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }else{
            titleView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        adapter.setData(items);
        listView.setFixItemCount(6);

        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // With a null or empty items list, a tap only dismisses. Otherwise position indexes
            // items directly, which assumes the rows match items one to one.
            if (items != null && items.size() > 0){
                if (listener != null){
                    listener.onClick(items.get(position).getId(), items.get(position).getName());
                }
            }
            // Runs on every tap, whether or not the branch above ran, so any selection closes the
            // sheet.
            dismiss();
        });
    }

    public interface ItemSelectListener {
        void onClick(String value, String text);
    }
}
