/*
 * Callbacks that receive a purchase result and the address list offered during a purchase.
 */
package app.ui.integral.contract;

import com.pelratix.student.bean.intrgral.AddressBean;
import com.pelratix.student.bean.intrgral.MallBuyBean;

import app.base.LoadingView;

import java.util.List;

public interface MallBuyView extends LoadingView {

    void showBuyResult(MallBuyBean.DataBean data);

    /**
     * Addresses arrive here as a list of AddressBean.DataBean, the same type that AddressView
     * receives.
     */
    void showBuyAddresses(List<AddressBean.DataBean> data);
}
