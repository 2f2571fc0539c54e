/*
 * Builds a local list of error categories for an ErrorView and submits an error report about a
 * test question to the server. loadErrorTypes works without the network, filling errorList from
 * errorTypes. submitError sends eight string fields; on success it shows a toast and closes the
 * Activity one second later. Network failures offer a retry with the same fields.
 */
package app.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pelratix.student.bean.error.SubmitErrorBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import com.lxj.xpopup.XPopup;
import app.view.callback.ErrorView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

import java.util.ArrayList;

public class ErrorReportPresenter extends BasePresenter<ErrorView> {
    public RetrofitClient retrofitManager;
    public Activity activity;
    /**
     * Seven labels whose positions decide the ids that loadErrorTypes assigns, so reordering them
     * changes which id each label gets.
     */
    public String[] errorTypes = {"题干有误", "解析错误", "题型有误", "知识点有误", "答案错误", "看不清", "质量差"};
    public ArrayList<SubmitErrorBean> errorList;

    public ErrorReportPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    /**
     * 错误类型列表在本地生成，不需要从服务器获取数据
     */
    public void loadErrorTypes() {
        // A fresh list is made on each call, so repeated calls replace errorList instead of
        // appending duplicates.
        errorList = new ArrayList<>();

        for (int j = 0; j < errorTypes.length; j++) {
            SubmitErrorBean bean = new SubmitErrorBean();
            // Ids are 1-based strings: index 0 gets "1" and the last of the seven labels gets "7".
            bean.setId(String.valueOf(j + 1));
            bean.setErrortext(errorTypes[j]);
            errorList.add(bean);
        }

        // Requires an attached view, which is called directly without a null check.
        view.showErrorTypes(errorList);
    }

    public void submitError(String testId, String courseId, String errorType, String badPart, String imgUrls, String studentAnswer, String rightAnswer, String description) {
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).mistake(testId, courseId, errorType, badPart, imgUrls, studentAnswer, rightAnswer, description), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (data.getCode() == 0) {
                    ToastUtils.showShort("提交成功");
                    // Posts exit() to the main thread after 1000 ms; dismissLoadView below runs at
                    // once, so the loading view closes before the Activity does.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> exit(), 1000);
                } else {
                    // A non-zero code never schedules exit(); it only sends the message to ToastUtils.showShort.
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(testId, courseId, errorType, badPart, imgUrls, studentAnswer, rightAnswer, description)).show();
            }

            private void retry(String testId, String courseId, String errorType, String badPart, String imgUrls, String studentAnswer, String rightAnswer, String description) {
                submitError(testId, courseId, errorType, badPart, imgUrls, studentAnswer, rightAnswer, description);
            }

            // 关闭当前页面
            private void exit() {
                ActivityUtils.finishActivity(activity);
            }
        });
    }
}
