/*
 * A LoadingView whose one callback receives the whole MallRecordBean, not an inner DataBean.
 */
package app.ui.integral.contract;

import com.pelratix.student.bean.intrgral.MallRecordBean;

import app.base.LoadingView;

public interface MallRecordView extends LoadingView {

    void showMallRecords(MallRecordBean homeBeans);
}
