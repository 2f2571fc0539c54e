/*
 * Receives exchange records as a list of ExchangeRecordBean data items.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.ExchangeRecordBean;

import java.util.List;

public interface ExchangeRecordView extends LoadingView {
    void showExchangeRecords(List<ExchangeRecordBean.DataBean> data);
}
