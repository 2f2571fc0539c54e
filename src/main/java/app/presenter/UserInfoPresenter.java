/*
 * Edits the user's profile through the attached UserInfoView. updateNickname, updateSex and
 * updatePhoto each send a two-entry map to ApiService.updateInfo, with "info" naming the field and
 * "data" holding the new value as a string. On a code of 0 they pass the value they sent back to
 * the view instead of reading it from the reply. uploadPhoto sends a file and hands the
 * UpdateFileBean to showPhoto, and it does not touch the loading view. A network error opens a
 * confirm dialog on activity that reruns the same call with the same argument.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.learning.LearningSectionBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.util.StorageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.view.callback.UserInfoView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    public RetrofitClient httpClient;
    public Activity activity;

    public UserInfoPresenter(Activity activity) {
        this.activity = activity;
        this.httpClient = RetrofitClient.getInstance();
    }

    public void updateNickname(String nickname) {
        view.showLoadView();
        // A fresh map is built on every call, so a retry rebuilds it from the captured argument
        // rather than reusing this one.
        Map<String, String> params = new HashMap<>();
        params.put("info", "nickname");
        params.put("data", nickname);
        httpClient.subscribe(httpClient.createService(ApiService.class).updateInfo(params),
                new ResponseCallback<LearningSectionBean>() {
                    @Override
                    public void onSuccess(LearningSectionBean learningSectionBean) {
                        // The reply is used only for its code and message. On success the view
                        // gets the nickname that was sent, so the displayed name is exactly what
                        // the caller passed.
                        if (learningSectionBean.getCode() == 0)
                            view.showNickname(nickname);
                        else
                            ToastUtils.showShort(learningSectionBean.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    private void retry(String nickname) {
                        updateNickname(nickname);
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                                retry(nickname)).show();
                    }
                });
    }

    public void updateSex(int sex) {
        view.showLoadView();
        Map<String, String> params = new HashMap<>();
        params.put("info", "sex");
        // The int is sent as its decimal string: updateSex(1) sends info="sex" and data="1".
        params.put("data", String.valueOf(sex));
        httpClient.subscribe(httpClient.createService(ApiService.class).updateInfo(params),
                new ResponseCallback<LearningSectionBean>() {
                    @Override
                    public void onSuccess(LearningSectionBean learningSectionBean) {
                        // On success the view receives the same int that was sent, not a value
                        // from the reply.
                        if (learningSectionBean.getCode() == 0)
                            view.showSex(sex);
                        else
                            ToastUtils.showShort(learningSectionBean.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    private void retry(int sex) {
                        updateSex(sex);
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                                retry(sex)).show();
                    }
                });
    }

    /**
     * Unlike the three updates, no loading view is shown or dismissed here, so during the upload
     * the only sign of a failure is the retry dialog.
     */
    public void uploadPhoto(File file) {
        httpClient.subscribe(httpClient.createService(ApiService.class).updateFile(
                StorageUtils.buildFileBody(file)), new ResponseCallback<UpdateFileBean>() {
            @Override
            public void onSuccess(UpdateFileBean updateFileBean) {
                if (updateFileBean.getCode() == 0) {
                    // A result arriving with no view attached is dropped. A non-zero code still goes
                    // to ToastUtils.showShort.
                    if (view != null)
                        view.showPhoto(updateFileBean);
                } else
                    ToastUtils.showShort(updateFileBean.getMsg());
            }

            private void retry(File file) {
                uploadPhoto(file);
            }

            @Override
            public void onError(String msg) {
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(file)).show();
            }
        });
    }

    /**
     * photo goes into the data entry as given, and on a code of 0 the same string goes to
     * showPhotoUpdate.
     */
    public void updatePhoto(String photo) {
        view.showLoadView();
        Map<String, String> params = new HashMap<>();
        params.put("info", "photo");
        params.put("data", photo);
        httpClient.subscribe(httpClient.createService(ApiService.class).updateInfo(params),
                new ResponseCallback<LearningSectionBean>() {
                    @Override
                    public void onSuccess(LearningSectionBean learningSectionBean) {
                        if (learningSectionBean.getCode() == 0)
                            view.showPhotoUpdate(photo);
                        else
                            ToastUtils.showShort(learningSectionBean.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    // Rebuilds the map from the captured photo string and shows the loading view
                    // again.
                    private void retry(String photo) {
                        updatePhoto(photo);
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                                retry(photo)).show();
                    }
                });
    }
}
