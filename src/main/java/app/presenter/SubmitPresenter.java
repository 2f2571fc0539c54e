package app.presenter;

import android.app.Activity;

import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.SubmitView;
import e.b.a.a.x;

public class SubmitPresenter extends BasePresenter<SubmitView> implements Presenter {
    public RetrofitClient requestManager;
    public Activity activity;

    public SubmitPresenter(Activity activity) {
        this.activity = activity;
        this.requestManager = RetrofitClient.getInstance();
    }

    /**
     * Sends studentId, classId and cardRecord through authCard. The view learns of success only
     * through onSubmitSuccess, which is called only when the code is 0.
     */
    public void submitRecord(String studentId, String classId, String cardRecord) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).authCard(studentId, classId, cardRecord),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            view.onSubmitSuccess();
                        } else {
                            x.p(baseResponse.getMsg());
                        }
                        view.dismissLoadView();
                    }

                    @Override
                    public void onError(String msg) {
                        view.dismissLoadView();
                        new e.m.b.a_2.a_3(activity)
                                .d(null, "网络不太好， 请重试", () -> {
                                    // Retry resends the same three values unchanged and shows the
                                    // loading view again through submitRecord.
                                    retry(studentId, classId, cardRecord);
                                })
                                .J();
                    }

                    private void retry(String studentId, String classId, String cardRecord) {
                        submitRecord(studentId, classId, cardRecord);
                    }
                });
    }

}
