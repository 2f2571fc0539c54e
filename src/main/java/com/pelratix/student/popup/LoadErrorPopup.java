/*
 * Popup listing the kinds of error item for one ErrorTypeBean, with a title chosen by its subject
 * type. initView, called from the constructor, looks up the views and fills them. A row click
 * passes the chosen entry's id and name to the LoadErrorCallback set through setIErrorCallBack and
 * closes the popup.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.error.ErrorTypeBean;

import app.ui.adapter.ErrorTypeAdapter;

/**
 * 选择加载错题类型
 */
public class LoadErrorPopup extends BasePopupView  {
    public TextView titleView;
    public ListView listView;
    public ErrorTypeAdapter typeAdapter;
    public LoadErrorCallback listener;
    public ErrorTypeBean errorType;

    public LoadErrorPopup(Context context, ErrorTypeBean errorType) {
        super(context);
        this.errorType = errorType;
        this.initView();
    }

    public final void initView() {
        this.titleView = this.findViewById(R.id.title_title);
        this.listView = this.findViewById(R.id.part_left_listview);
        // With a null errorType the title and the adapter are left untouched, and only the click
        // listener is set.
        if (this.errorType != null) {
            // subject_type 1 selects the first title, and any other value selects the second.
            if (this.errorType.getSubject_type() == 1) {
                this.titleView.setText("文科类");
            } else {
                this.titleView.setText("理科类");
            }

            this.typeAdapter = new ErrorTypeAdapter();
            this.listView.setAdapter(this.typeAdapter);
            this.typeAdapter.setData(this.errorType.getData());
        }

        this.listView.setOnItemClickListener((parent, view, position, id) -> this.onItemClick(parent, view, position, id));
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null or empty data list fires nothing and leaves the popup open. When no listener has
        // been set, the popup still closes.
        if (this.errorType.getData() != null && this.errorType.getData().size() > 0) {
            if (this.listener != null) {
                this.listener.onErrorTypeSelected(this.errorType.getData().get(position).getId(), this.errorType.getData().get(position).getName());
            }

            this.dismiss();
        }

    }

    public void setIErrorCallBack(LoadErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getPopupLayoutId() {
        return 2131493314;
    }

    public interface LoadErrorCallback {
        void onErrorTypeSelected(String typeId, String typeName);
    }
}
