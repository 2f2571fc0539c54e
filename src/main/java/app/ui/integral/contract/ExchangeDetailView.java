/*
 * A LoadingView with one callback that receives an exchange detail's DataBean.
 */
package app.ui.integral.contract;

import com.pelratix.student.bean.intrgral.ExchangeDetailBean;

import app.base.LoadingView;

public interface ExchangeDetailView extends LoadingView {

    void showExchangeDetail(ExchangeDetailBean.DataBean homeBeans);
}
