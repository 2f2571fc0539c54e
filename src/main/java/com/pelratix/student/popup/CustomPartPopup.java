/*
 * Part-shadow popup showing two lists of SetEditionGradeBean.DataBean items side by side, each in
 * its own EditionNameAdapter. A click in either list clears the check flag on every item of that
 * list, checks the clicked item, refreshes that adapter and forwards the item's id and name to the
 * PartSelectCallback. A left click keeps the popup open, so setRightItems can still replace the
 * right list. A right click dismisses the popup.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.increase.SetEditionGradeBean;

import app.ui.adapter.EditionNameAdapter;

import java.util.List;

/**
 * 版本与年级选择
 */
public class CustomPartPopup extends PartShadowPopupView {
    public List<SetEditionGradeBean.DataBean> leftItems;
    public List<SetEditionGradeBean.DataBean> rightItems;
    public ListView leftListView;
    public ListView rightListView;
    public EditionNameAdapter leftAdapter;
    public EditionNameAdapter rightAdapter;
    public PartSelectCallback listener;

    /**
     * The lists are stored as given and later changed through setCheck, so the caller's item
     * objects carry the selection.
     */
    public CustomPartPopup(Context context, List<SetEditionGradeBean.DataBean> leftItems, List<SetEditionGradeBean.DataBean> rightItems, PartSelectCallback listener) {
        super(context);
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.leftListView = this.findViewById(R.id.part_left_listview);
        this.rightListView = this.findViewById(R.id.part_right_listview);
        this.leftAdapter = new EditionNameAdapter();
        this.rightAdapter = new EditionNameAdapter();
        this.leftListView.setAdapter(this.leftAdapter);
        this.rightListView.setAdapter(this.rightAdapter);
        this.leftAdapter.setData(this.leftItems);
        this.rightAdapter.setData(this.rightItems);
        this.leftListView.setOnItemClickListener((parent, view, position, id) -> this.onLeftItemClick(parent, view, position, id));
        this.rightListView.setOnItemClickListener((parent, view, position, id) -> this.onRightItemClick(parent, view, position, id));
    }

    private void onLeftItemClick(AdapterView<?> parent, View view, int position, long id) {
        // fromIterable with an inline subscriber walks the list synchronously, so every check flag
        // is cleared before the clicked item is checked below.
        io.reactivex.Observable.fromIterable(this.leftItems)
                .subscribe(data -> data.setCheck(false));
        this.leftItems.get(position).setCheck(true);
        this.leftAdapter.notifyDataSetChanged();
        this.listener.onRightSelected(this.leftItems.get(position).getId(), this.leftItems.get(position).getName(), true);
    }

    private void onRightItemClick(AdapterView<?> parent, View view, int position, long id) {
        io.reactivex.Observable.fromIterable(this.rightItems)
                .subscribe(data -> data.setCheck(false));
        this.rightItems.get(position).setCheck(true);
        this.rightAdapter.notifyDataSetChanged();
        this.listener.onLeftSelected(this.rightItems.get(position).getId(), this.rightItems.get(position).getName());
        this.dismiss();
    }

    /**
     * This relies on rightAdapter, which onCreate creates, so it works only after the popup has
     * been created. Later right clicks index into this new list.
     */
    public void setRightItems(List<SetEditionGradeBean.DataBean> rightItems) {
        this.rightItems = rightItems;
        this.rightAdapter.setData(rightItems);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493312;
    }

    public interface PartSelectCallback {
        void onLeftSelected(String itemId, String itemName);

        void onRightSelected(String itemId, String itemName, boolean isLeftNullCheck);
    }
}
