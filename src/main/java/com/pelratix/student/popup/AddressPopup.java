/*
 * Shows a bottom sheet that lists one level of address choices and reports the tapped entry. The
 * caller builds it with a title, a type and a listener, then must call the setter for the matching
 * level before onCreate runs, because onCreate hands that list to the adapter once. A tap travels
 * from the adapter to notifyPicked, which forwards the values to the listener and closes the
 * popup.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.intrgral.AddressCityBean;

import app.home.list.CityAdapter;

import java.util.List;

public class AddressPopup extends BottomPopupView {
    public Context context;
    public AddressPickListener listener;
    /**
     * Read both by onCreate and by the CityAdapter constructor, so the list chosen and the
     * adapter's own type come from the same value. The default of 0 falls through to areaList.
     */
    public int type = 0;
    public String title;

    public TextView titleView;
    public RecyclerView recyclerView;
    public CityAdapter adapter;

    public List<AddressCityBean> addressList;
    public List<AddressCityBean.CityBean> cityList;
    public List<AddressCityBean.CityBean.AreaBean> areaList;

    public AddressPopup(Context context, String title, int type, AddressPickListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.type = type;
        this.listener = listener;
    }

    /**
     * setData is called only inside onCreate, so a list set after onCreate has run is never passed
     * to the adapter.
     */
    public void setmAddressData(List<AddressCityBean> addressList){
        this.addressList = addressList;
    }

    public void setmCityData(List<AddressCityBean.CityBean> cityList){
        this.cityList = cityList;
    }

    public void setmAreaData(List<AddressCityBean.CityBean.AreaBean> areaList){
        this.areaList = areaList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_city_view;
    }

    // Binds the views and fills the list for the current level (1 province, 2 city, else area).
    @Override
    public void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.title_label);
        recyclerView = findViewById(R.id.city_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CityAdapter<>(type);
        recyclerView.setAdapter(adapter);

        titleView.setText(title);
        if (type == 1) {
            adapter.setData(addressList);
        }else if(type == 2){
            adapter.setData(cityList);
        }else{
            adapter.setData(areaList);
        }

        adapter.setOnItemClickListener((position, value, code, address)
                -> notifyPicked(position, value,code, address));
    }

    /**
     * The listener is optional; dismiss runs whether or not one is set, so every pick closes the
     * popup.
     */
    private void notifyPicked(int position, String value, String code, String address) {
        if (listener != null) {
            listener.onAddressPicked(position, value, code, address);
        }
        dismiss();
    }

    public interface AddressPickListener {
        void onAddressPicked(int position, String value, String code, String address);
    }
}
