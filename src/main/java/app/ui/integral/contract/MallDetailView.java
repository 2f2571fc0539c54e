/*
 * A LoadingView with one callback that receives a mall item's detail DataBean.
 */
package app.ui.integral.contract;

import com.pelratix.student.bean.intrgral.MallDetailBean;

import app.base.LoadingView;

public interface MallDetailView extends LoadingView {

    void showMallDetail(MallDetailBean.DataBean homeBeans);
}
