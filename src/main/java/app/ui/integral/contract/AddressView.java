/*
 * Address-list callbacks that also declare showLoading and hideLoading alongside whatever
 * LoadingView declares.
 */
package app.ui.integral.contract;

import com.pelratix.student.bean.intrgral.AddressBean;

import app.base.LoadingView;

import java.util.List;

public interface AddressView extends LoadingView {

    void showAddresses(List<AddressBean.DataBean> data);

    void showLoading();

    void hideLoading();
}
