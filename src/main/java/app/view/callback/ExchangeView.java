/*
 * Receives either an error message or the data of a successful exchange.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.ExchangeBean;

public interface ExchangeView extends LoadingView {
    void showExchangeError(String message);

    void onExchangeSuccess(ExchangeBean.DataBean data);
}
