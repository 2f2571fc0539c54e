/*
 * Shows a bottom sheet of saved address entries and reports the chosen one together with its phone
 * and address. It uses the same popup_city_view layout and view ids as AddressPopup. The list
 * comes in through the constructor and is handed to the adapter in onCreate. On a tap,
 * notifySelected looks the entry up again in that same list by position.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.intrgral.AddressBean;

import app.home.list.AddressSelectAdapter;

import java.util.List;

public class AddressSelectedPopup extends BottomPopupView {
    public Context context;
    public AddressSelectListener listener;
    public String title;

    public TextView titleView;
    public RecyclerView recyclerView;
    public AddressSelectAdapter adapter;

    public List<AddressBean.DataBean> addressList;

    public AddressSelectedPopup(Context context, String title, List<AddressBean.DataBean> addressList,
                                AddressSelectListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.addressList = addressList;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_city_view;
    }

    // Binds the views and shows the saved addresses.
    @Override
    public void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.title_label);
        recyclerView = findViewById(R.id.city_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressSelectAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(addressList);
        titleView.setText(title);

        adapter.setOnItemClickListener((position, value, code)
                -> notifySelected(position, value,code));
    }

    /**
     * value and code come from the adapter, but phone and address are read from addressList at
     * position. The list must therefore keep its size and order after onCreate; otherwise get can
     * throw or return a different entry than the one tapped.
     */
    private void notifySelected(int position, String value, String code) {
        if (listener != null) {
            listener.onAddressSelected(value, code, addressList.get(position).getPhone(),
                    addressList.get(position).getAddress());
        }
        dismiss();
    }

    public interface AddressSelectListener {
        void onAddressSelected(String value, String code, String phone, String address);
    }
}
