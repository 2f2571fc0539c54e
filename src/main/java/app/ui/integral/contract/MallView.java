/*
 * A LoadingView with one callback that receives the mall page's DataBean.
 */
package app.ui.integral.contract;

import com.pelratix.student.bean.intrgral.MallBean;

import app.base.LoadingView;

public interface MallView extends LoadingView {

    void showMall(MallBean.DataBean data);
}
