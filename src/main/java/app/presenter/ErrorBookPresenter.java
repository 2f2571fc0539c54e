/*
 * Fetches wrong-question statistics for one subject and shows them in an ErrorBookView. A load
 * view surrounds the request, and on error an XPopup confirm dialog reruns loadErrorBook with the
 * same subjectId.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.error.ErrorBookBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.ErrorBookView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class ErrorBookPresenter extends BasePresenter<ErrorBookView> {

    public ErrorBookPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }
    public Activity activity;
    public RetrofitClient requestManager;

    public void loadErrorBook(String subjectId) {
        // showLoadView runs before any null check, so the view must be attached.
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).wrongQuestionStatistics(subjectId),new ResponseCallback<ErrorBookBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(subjectId)).show();
            }

            @Override
            public void onSuccess(ErrorBookBean data) {
                if (data.getCode() == 0) {
                    // When code is 0 but getData() is null, the view gets nothing except
                    // dismissLoadView.
                    if(data.getData()!=null) {
                        if (view != null) view.showErrorBook(data.getData());
                    }
                }
                else ToastUtils.showShort(data.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(String subjectId) {
                // Retrying shows the load view again and subscribes a fresh request.
                loadErrorBook(subjectId);
            }
        });
    }
}
