/*
 * Part-shadow popup listing MallMoreBean.DataBean items in a vertical RecyclerView. An item click
 * passes the clicked position and id to the MallMoreSelectCallback and closes the popup. The
 * selected name that the adapter supplies is not forwarded.
 */
package com.pelratix.student.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.intrgral.MallMoreBean;

import app.home.list.MallMoreAdapter;

import java.util.List;

/**
 * 商城更多选项弹框
 */
public class MallMorePopup extends PartShadowPopupView {
    public Context context;
    public List<MallMoreBean.DataBean> items;
    public MallMoreSelectCallback listener;
    public RecyclerView recyclerView;
    public MallMoreAdapter mallAdapter;

    public MallMorePopup(Context context, List<MallMoreBean.DataBean> items, MallMoreSelectCallback listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.mallAdapter = new MallMoreAdapter();
        this.recyclerView.setAdapter(this.mallAdapter);
        // A LinearLayoutManager built with the stored context gives a single vertical column.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.mallAdapter.setData(this.items);
        this.mallAdapter.setOnItemClickListener((position, selectedId, selectedName) -> this.onItemClick(position, selectedId, selectedName));
    }

    /**
     * The popup closes on every click, even when the listener is null.
     */
    private void onItemClick(int position, String selectedId, String selectedName) {
        if (this.listener != null) {
            this.listener.onItemSelected(position, selectedId);
        }

        this.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return 2131493321;
    }

    public interface MallMoreSelectCallback {
        void onItemSelected(int position, String selectedId);
    }
}
