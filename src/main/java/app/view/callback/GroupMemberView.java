/*
 * Receives a manager set signal, a ban state passed as a long named memberTotal, and one member's
 * data.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.group.MemberBean;

public interface GroupMemberView extends LoadingView {
    void onManagerSet();

    void showBanState(long memberTotal);

    void showMember(MemberBean.DataBean memberBean);
}
