/*
 * Drives a GroupMemberView with four independent requests: group members, the setManager request
 * behind quitGroup, the classRoomBanStudent request behind unbanStudent, and a student's ban
 * state. Each request subscribes through the shared client, reports code 0 results to the view and
 * toasts the server message for other codes. On a network error each shows a confirm popup that
 * reruns its method with the captured arguments. The first three methods open the loading view
 * before subscribing, while updateBanState does not. unbanStudent and updateBanState both end in
 * view.showBanState, so whichever response arrives last sets the displayed state.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.cls.BanStateBean;
import com.pelratix.student.bean.group.MemberBean;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.GroupMemberView;
import com.lxj.xpopup.XPopup;

public class GroupMemberPresenter extends BasePresenter<GroupMemberView> {
    public Activity activity;
    public RetrofitClient client;

    public GroupMemberPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    /**
     * Sends groupId and classId to classMember in that order, and the retry lambda keeps the same
     * order.
     */
    public void loadGroupMembers(String groupId, String classId) {
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).classMember(groupId, classId),
                new ResponseCallback<MemberBean>() {
                    @Override
                    public void onSuccess(MemberBean body) {
                        // Code 0 shows the members. Other codes pass the message to ToastUtils.showShort.
                        if (body.getCode() == 0)
                            view.showMember(body.getData());
                        else
                            ToastUtils.showShort(body.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(groupId, classId))
                                .show();
                    }

                    private void retry(String groupId, String classId) {
                        loadGroupMembers(groupId, classId);
                    }
                });
    }

    /**
     * Sends groupId and studentId to setManager. On code 0 it calls onManagerSet, and no data from
     * the response reaches the view.
     */
    public void quitGroup(String groupId, String studentId) {
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).setManager(groupId, studentId),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse body) {
                        if (body.getCode() == 0)
                            view.onManagerSet();
                        else
                            ToastUtils.showShort(body.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(groupId, studentId))
                                .show();
                    }

                    private void retry(String groupId, String studentId) {
                        quitGroup(groupId, studentId);
                    }
                });
    }

    /**
     * duration is passed unchanged to classRoomBanStudent with no local check, so a value of 0 is
     * sent as given.
     */
    public void unbanStudent(String classId, String studentId, int duration) {
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).classRoomBanStudent(classId, studentId, duration),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse body) {
                        // On code 0 the toast comes first, and then the view is given a state of
                        // 0L directly, without a follow-up banState request.
                        if (body.getCode() == 0) {
                            ToastUtils.showShort("解除成功");
                            if (view != null) view.showBanState(0L);
                        } else
                            ToastUtils.showShort(body.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(classId, studentId, duration))
                                .show();
                    }

                    private void retry(String classId, String studentId, int duration) {
                        unbanStudent(classId, studentId, duration);
                    }
                });
    }

    /**
     * Starts without showLoadView, yet both callbacks below still call dismissLoadView.
     */
    public void updateBanState(String classId, String studentId, String groupId) {
        client.subscribe(
                client.createService(ApiService.class).banState(classId, studentId, groupId),
                new ResponseCallback<BanStateBean>() {
                    @Override
                    public void onSuccess(BanStateBean body) {
                        // Passes body.getData() to the same showBanState that unbanStudent feeds
                        // with 0L.
                        if (body.getCode() == 0)
                            view.showBanState(body.getData());
                        else
                            ToastUtils.showShort(body.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(classId, studentId, groupId))
                                .show();
                    }

                    // Retry keeps the classId, studentId, groupId order of the original call.
                    private void retry(String classId, String studentId, String groupId) {
                        updateBanState(classId, studentId, groupId);
                    }
                });
    }
}
