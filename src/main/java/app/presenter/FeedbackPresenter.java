/*
 * Sends user feedback and file uploads to the server through ApiService and reports each outcome
 * to the attached FeedbackView. Every public method shows the loading view, subscribes one request
 * via httpClient, and dismisses that view in both callbacks. A code of 0 goes to a view method,
 * and any other code goes to a toast with the server message. A network error opens a confirm
 * dialog on activity, and confirming it reissues the request. A failed uploadFile is retried
 * through uploadFileRetry, so the retried result arrives by showFileInfo rather than
 * showUploadResult and carries no index.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.UpdateFileBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.util.StorageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.view.callback.FeedbackView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

import java.io.File;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public RetrofitClient httpClient;
    /**
     * Used only as the context for the retry confirm dialogs.
     */
    public Activity activity;

    public FeedbackPresenter(Activity activity) {
        this.activity = activity;
        this.httpClient = RetrofitClient.getInstance();
    }

    /**
     * Type is checked before content, so when both are empty only the type prompt is shown. If
     * either is empty the method returns before the loading view appears or any request is sent.
     */
    public void submitFeedback(String type, String content) {
        if (StringUtils.isEmpty(type)) {
            ToastUtils.showShort("请选择反馈类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        view.showLoadView();
        httpClient.subscribe(httpClient.createService(ApiService.class).faqAdvice(type, content),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Only code 0 counts as success; any other code goes to ToastUtils.showShort with the
                        // server message. The loading view is dismissed in both cases.
                        if (baseResponse.getCode() == 0)
                            view.showSubmitSuccess();
                        else
                            ToastUtils.showShort(baseResponse.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    // Calls the outer method again with the captured arguments. That shows the
                    // loading view anew and builds a new callback, so each failure can offer one
                    // more retry.
                    private void retry(String type, String content) {
                        submitFeedback(type, content);
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                                retry(type, content)).show();
                    }
                });
    }

    /**
     * index is not sent to the server; it is handed back unchanged with the result through
     * showUploadResult.
     */
    public void uploadFile(File file, int index) {
        view.showLoadView();
        httpClient.subscribe(httpClient.createService(ApiService.class).updateFile(
                StorageUtils.buildFileBody(file)), new ResponseCallback<UpdateFileBean>() {
            @Override
            public void onSuccess(UpdateFileBean updateFileBean) {
                if (updateFileBean.getCode() == 0)
                    view.showUploadResult(updateFileBean, index);
                else
                    ToastUtils.showShort(updateFileBean.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(File file) {
                uploadFileRetry(file);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(file)).show();
            }
        });
    }

    /**
     * Sends the same upload as uploadFile but takes no index, and success goes to showFileInfo.
     * Its own failures retry through itself, so repeated errors keep using this path.
     */
    public void uploadFileRetry(File file) {
        view.showLoadView();
        httpClient.subscribe(httpClient.createService(ApiService.class).updateFile(
                StorageUtils.buildFileBody(file)), new ResponseCallback<UpdateFileBean>() {
            @Override
            public void onSuccess(UpdateFileBean updateFileBean) {
                if (updateFileBean.getCode() == 0)
                    view.showFileInfo(updateFileBean);
                else
                    ToastUtils.showShort(updateFileBean.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(File file) {
                uploadFileRetry(file);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(file)).show();
            }
        });
    }
}
