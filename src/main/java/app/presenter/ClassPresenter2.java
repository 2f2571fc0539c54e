/*
 * Handles class chat actions for a ChatView: uploading files, recording file details under a
 * class, reading a ban state and removing someone from a class. The two upload methods send a body
 * built by StorageUtils and return the reply together with the caller's File or index, so the view
 * can tell which upload finished. None of the methods opens or closes a loading view. Failures are
 * reported differently: the file methods use showError or a toast, while updateBanState and
 * removeFromClass build a retry prompt.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.cls.BanStateBean;
import com.pelratix.student.bean.cls.JMFileBean;

import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.util.StorageUtils;
import app.view.callback.ChatView;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public class ClassPresenter2 extends BasePresenter<ChatView> {

    /**
     * Only the retry prompts of updateBanState and removeFromClass use it.
     */
    public Activity activity;
    public RetrofitClient requestManager;

    public ClassPresenter2(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * Sends the file as a body from StorageUtils.buildFileBody. On code 0 the whole response, not
     * only its data, goes to showUpdateFile together with the original File. A non-zero code shows
     * the message and then calls showError, and a transport failure calls showError alone, with no
     * retry.
     */
    public void uploadUpdateFile(File file) {
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .updateFile(StorageUtils.buildFileBody(file)), new ResponseCallback<UpdateFileBean>() {
            @Override
            public void onSuccess(UpdateFileBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showUpdateFile(response, file);
                } else {
                    ToastUtils.showShort(response.getMsg());
                    if (view != null) view.showError();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.showError();
            }
        });
    }

    /**
     * Records file details for a class through classroomUpload; the File itself is not sent, it is
     * only handed back to showSubmitSuccess on code 0. A non-zero code gives a toast plus
     * showError; a transport failure gives showError only.
     */
    public void submitFileInfo(String user_id, String sign_url, String sign_name,
                               String sign_type, String label_id, String des, String class_id, File file) {
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .classroomUpload(user_id, sign_url, sign_name, sign_type, label_id, des, class_id),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (view != null) view.showSubmitSuccess(file);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                            if (view != null) view.showError();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) view.showError();
                    }
                });
    }

    /**
     * A non-zero code gives the view no callback. Only the message goes to ToastUtils.showShort.
     */
    public void updateBanState(String id, String lesson_id, String class_id) {
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .banState(id, lesson_id, class_id), new ResponseCallback<BanStateBean>() {
            @Override
            public void onSuccess(BanStateBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showBanState(response.getData());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure gets no toast and no view callback here; confirming the prompt reruns
                // updateBanState with the same id, lesson_id and class_id.
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> updateBanState(id, lesson_id, class_id))
                        .show();
            }
        });
    }


    /**
     * The reply of sendClassMsg is read as BanStateBean, but only its code and message are used.
     * showRemoved takes no data. On failure msg goes to ToastUtils.showShort before the retry prompt is built.
     */
    public void removeFromClass(String identity_id, String lesson_id, String class_id) {
        requestManager.subscribe(requestManager.createService(ApiService.class)
                        .sendMsg(identity_id, lesson_id, class_id),
                new ResponseCallback<BanStateBean>() {
                    @Override
                    public void onSuccess(BanStateBean response) {
                        if (response.getCode() == 0) {
                            if (view != null) view.showRemoved();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Unlike the other retry paths, the failure message is shown first as
                        // well, so both the toast and the confirm dialog appear for one failure.
                        ToastUtils.showShort(msg);
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试", () -> removeFromClass(identity_id, lesson_id, class_id))
                                .show();
                    }
                });
    }

    /**
     * index is not sent with the upload. It returns with user_id and the data in showUploadFile. A
     * failure only passes msg to ToastUtils.showShort, with no retry prompt and no showError.
     */
    public void uploadFile(String fileType, File file, String user_id, int index) {
        // buildUploadBody takes file, user_id and fileType in that order, which differs from this
        // method's parameter order.
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .JUpload(StorageUtils.buildUploadBody(file, user_id, fileType)), new ResponseCallback<JMFileBean>() {
            @Override
            public void onSuccess(JMFileBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showUploadFile(response.getData(), user_id, index);
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
