/*
 * Loads the data behind the grow-up home screen and hands each result to the attached GrowUpView.
 * loadHeaderView inflates a DashboardBinding through a one-item Observable and passes it to
 * showGrowUpTab, while the other methods each subscribe one ApiService request via httpClient. A
 * code of 0 sends the payload to a view method, and any other code shows the server message in a
 * toast. None of these methods shows or dismisses a loading view. On a network error, loadGrowUp,
 * loadGrowUpKnowledge and loadSubject offer a confirm dialog that reissues the same request, while
 * loadMallHidden and loadScanUrl ignore the error.
 */
package app.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelratix.student.bean.ScanUrlBean;
import com.pelratix.student.bean.intrgral.MallHiddenBean;
import com.pelratix.student.bean.learning.GrowUpBean;
import com.pelratix.student.bean.learning.GrowUpKnowledgeBean;
import com.pelratix.student.bean.learning.SubjectBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.ui.binding.DashboardBinding;
import app.ui.growup.contract.GrowUpView;
import app.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<GrowUpView> {
    public RetrofitClient httpClient;
    /**
     * Context for the retry confirm dialogs.
     */
    public Activity activity;

    public HomePresenter(Activity activity) {
        this.activity = activity;
        this.httpClient = RetrofitClient.getInstance();
    }

    /**
     * The binding is created inside the Observable and delivered by onNext. If inflate throws, the
     * exception reaches onError, which only logs it, so the view gets nothing.
     */
    public void loadHeaderView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        Observer<DashboardBinding> observer = new Observer<DashboardBinding>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DashboardBinding dashboardBinding) {
                // If no view is attached when the binding is emitted, the binding is dropped.
                if (view != null) view.showGrowUpTab(dashboardBinding);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.log("---onError = " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // The source emits exactly one binding and never calls onComplete. subscribeOn places the
        // inflation on the Android main thread.
        Observable.create(new ObservableOnSubscribe<DashboardBinding>() {
            @Override
            public void subscribe(ObservableEmitter<DashboardBinding> emitter) throws Exception {
                DashboardBinding dashboardBinding = DashboardBinding.inflate(inflater);
                emitter.onNext(dashboardBinding);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadGrowUp(String subjectId, String semsterId) {
        httpClient.subscribe(httpClient.createService(ApiService.class).growUp(subjectId, semsterId),
                new ResponseCallback<GrowUpBean>() {
                    @Override
                    public void onSuccess(GrowUpBean growUpBean) {
                        if (growUpBean.getCode() == 0)
                            view.showGrowUp(growUpBean.getData());
                        else
                            ToastUtils.showShort(growUpBean.getMsg());
                    }

                    // The closure captures the original arguments, so a confirmed retry requests
                    // the same subject and semester again and can fail into another dialog.
                    private void retry(String subjectId, String semsterId) {
                        loadGrowUp(subjectId, semsterId);
                    }

                    @Override
                    public void onError(String msg) {
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                                retry(subjectId, semsterId)).show();
                    }
                });
    }

    /**
     * Only subjectId and level come from the caller; the middle argument of growUpKnowledge is
     * fixed for every call.
     */
    public void loadGrowUpKnowledge(String subjectId, String level) {
        httpClient.subscribe(httpClient.createService(ApiService.class).growUpKnowledge(subjectId,
                "", level), new ResponseCallback<GrowUpKnowledgeBean>() {
            @Override
            public void onSuccess(GrowUpKnowledgeBean growUpKnowledgeBean) {
                // Unlike loadGrowUp, a success that arrives with no attached view is dropped by
                // the null check instead of reaching the view.
                if (growUpKnowledgeBean.getCode() == 0) {
                    if (view != null) view.showKnowledge(growUpKnowledgeBean.getData());
                } else {
                    ToastUtils.showShort(growUpKnowledgeBean.getMsg());
                }
            }

            private void retry(String subjectId, String level) {
                loadGrowUpKnowledge(subjectId, level);
            }

            @Override
            public void onError(String msg) {
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                        retry(subjectId, level)).show();
            }
        });
    }

    /**
     * Network failures are silent here: no retry is offered and view is not told. Non-zero codes
     * still reach ToastUtils.showShort.
     */
    public void loadMallHidden() {
        httpClient.subscribe(httpClient.createService(ApiService.class).mallHidden(),
                new ResponseCallback<MallHiddenBean>() {
                    @Override
                    public void onSuccess(MallHiddenBean mallHiddenBean) {
                        if (mallHiddenBean.getCode() == 0)
                            view.showGrowUpPage(mallHiddenBean.getData());
                        else
                            ToastUtils.showShort(mallHiddenBean.getMsg());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    /**
     * isRefresh is not sent to the server. It stays in the callback and is passed to
     * showGrowUpSubjects with the subject list, and a retry keeps the same flag.
     */
    public void loadSubject(boolean isRefresh) {
        httpClient.subscribe(httpClient.createService(ApiService.class).getSubjectID(),
                new ResponseCallback<SubjectBean>() {
                    @Override
                    public void onSuccess(SubjectBean subjectBean) {
                        if (subjectBean.getCode() == 0)
                            view.showGrowUpSubjects(subjectBean.getData(), isRefresh);
                        else
                            ToastUtils.showShort(subjectBean.getMsg());
                    }

                    private void retry(boolean isRefresh) {
                        loadSubject(isRefresh);
                    }

                    @Override
                    public void onError(String msg) {
                        new XPopup.Builder(activity).
                                asConfirm(null, "网络不太好， 请重试", () -> retry(isRefresh)).show();
                    }
                });
    }

    /**
     * Requests ApiService.loadUserCredits and types the reply as ScanUrlBean; on a code of 0 its
     * data goes to showGrowUpError. As in loadMallHidden, a network error produces no dialog and
     * no view call.
     */
    public void loadScanUrl() {
        httpClient.subscribe(httpClient.createService(ApiService.class).loadUserCredits(),
                new ResponseCallback<ScanUrlBean>() {
                    @Override
                    public void onSuccess(ScanUrlBean scanUrlBean) {
                        if (scanUrlBean.getCode() == 0)
                            view.showGrowUpError(scanUrlBean.getData());
                        else
                            ToastUtils.showShort(scanUrlBean.getMsg());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }
}
