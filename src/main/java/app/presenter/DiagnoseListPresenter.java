/*
 * Requests a diagnose list for a grade and subject and hands it to a DiagnoseListView, with a load
 * view around the call. On error, an XPopup confirm dialog reruns loadDiagnoseList with the same
 * two ids.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.DiagnoseListBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.DiagnoseListView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class DiagnoseListPresenter extends BasePresenter<DiagnoseListView> {

    public DiagnoseListPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }
    public Activity activity;
    public RetrofitClient requestManager;

    public void loadDiagnoseList(String gradeId,String subjectId) {
        // showLoadView is called before any null check, so the view must be attached first.
        view.showLoadView();
        // Both ids are forwarded in the order gradeId, subjectId.
        requestManager.subscribe(requestManager.createService(ApiService.class).diagnoseList(gradeId,subjectId),new ResponseCallback<DiagnoseListBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(gradeId,subjectId)).show();
            }

            @Override
            public void onSuccess(DiagnoseListBean data) {
                // A nonzero code gives the view no callback, only ToastUtils.showShort with the server message.
                if (data.getCode() == 0) view.showDiagnoseList(data.getData());
                else ToastUtils.showShort(data.getMsg());
                // The load view comes down only after showDiagnoseList or the toast has run.
                if (view != null) view.dismissLoadView();
            }

            private void retry(String gradeId,String subjectId) {
                loadDiagnoseList(gradeId,subjectId);
            }
        });
    }
}
