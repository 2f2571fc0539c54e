/*
 * Fetches knowledge-point lists for the attached KnowledgePointView through two ApiService queries
 * that share one result type and one view method. Both methods show the loading view, send the
 * request via httpClient, and dismiss the loader in either callback. A code of 0 passes the data
 * with the caller's isRefresh flag to showPoints, and other codes show the server message in a
 * toast. A network error opens a confirm dialog that reruns the same method with the same
 * arguments.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.error.KnowledgePointBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.view.callback.KnowledgePointView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class KnowledgePointPresenter extends BasePresenter<KnowledgePointView> {
    public RetrofitClient httpClient;
    public Activity activity;

    public KnowledgePointPresenter(Activity activity) {
        this.activity = activity;
        this.httpClient = RetrofitClient.getInstance();
    }

    public void loadKnowledgePoints(String subjectId, String bookId, String chapterId, int errorCount,
                                    boolean isRefresh) {
        view.showLoadView();
        // The service takes the count before chapterId, the reverse of this method's parameter
        // order: loadKnowledgePoints("s", "b", "c", 3, true) sends s, b, 3, c.
        httpClient.subscribe(httpClient.createService(ApiService.class).strengtheningOfKnowledgePoints(
                subjectId, bookId, errorCount, chapterId), new ResponseCallback<KnowledgePointBean>() {
            @Override
            public void onSuccess(KnowledgePointBean knowledgePointBean) {
                if (knowledgePointBean.getCode() == 0)
                    view.showPoints(knowledgePointBean.getData(), isRefresh);
                else
                    ToastUtils.showShort(knowledgePointBean.getMsg());
                if (view != null) view.dismissLoadView();
            }

            // The captured arguments are reused as given, so a retry hits the same endpoint with
            // the same count and refresh flag.
            private void retry(String subjectId, String bookId, String chapterId, int errorCount,
                               boolean isRefresh) {
                loadKnowledgePoints(subjectId, bookId, chapterId, errorCount, isRefresh);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                        retry(subjectId, bookId, chapterId, errorCount, isRefresh)).show();
            }
        });
    }

    public void loadKnowledgePointsByType(String subjectId, String bookId, String chapterId, int errorType,
                                          boolean isRefresh) {
        view.showLoadView();
        // Uses the same argument swap as above, with errorType in place of the count. The two
        // methods differ only in the endpoint and that integer.
        httpClient.subscribe(httpClient.createService(ApiService.class).passKnowledgePoints(
                subjectId, bookId, errorType, chapterId), new ResponseCallback<KnowledgePointBean>() {
            @Override
            public void onSuccess(KnowledgePointBean knowledgePointBean) {
                if (knowledgePointBean.getCode() == 0)
                    view.showPoints(knowledgePointBean.getData(), isRefresh);
                else
                    ToastUtils.showShort(knowledgePointBean.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(String subjectId, String bookId, String chapterId, int errorType,
                               boolean isRefresh) {
                // A retry keeps errorType and reruns this method, so it never falls back to the
                // count-based query.
                loadKnowledgePointsByType(subjectId, bookId, chapterId, errorType, isRefresh);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                        retry(subjectId, bookId, chapterId, errorType, isRefresh)).show();
            }
        });
    }
}
