/*
 * Callbacks that receive a credits count, a credits detail and a status.
 */
package app.ui.learning.contract;

import com.pelratix.student.bean.learning.CreditsBean;

import app.base.LoadingView;

public interface CreditsView extends LoadingView {

    void showCreditsCount(int count);

    void showCreditsDetail(CreditsBean.DataBean data);

    /**
     * The status arrives as a numeric code together with a message string.
     */
    void showCreditsStatus(int code, String msg);
}
