/*
 * Backs a TakePartLibraryView with two requests: loadFilters fetches the filter options and
 * loadLibrary fetches one page of papers for the chosen filters. Both show the loading view first,
 * dismiss it on any reply, and toast the server message when the code is not 0. On a network error
 * both open an XPopup retry dialog on the stored activity that repeats the call with the same
 * arguments.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.FilterBean;
import com.pelratix.student.bean.LibraryBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.TakePartLibraryView;
import com.blankj.utilcode.util.ToastUtils;

public class FilterLibraryPresenter extends BasePresenter<TakePartLibraryView> {
    public RetrofitClient requestManager;
    public Activity activity;

    public FilterLibraryPresenter(Activity activity) {
        this.activity = activity;
        this.requestManager = RetrofitClient.getInstance();
    }

    /**
     * Takes no arguments; showFilters receives the whole FilterBean, not a getData() part.
     */
    public void loadFilters() {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).paperFilter(), new ResponseCallback<FilterBean>() {
            @Override
            public void onSuccess(FilterBean filterBean) {
                if (filterBean.getCode() == 0) {
                    if (view != null) {
                        view.showFilters(filterBean);
                    }
                } else {
                    // With a non-zero code nothing reaches the view; only the message is passed to
                    // ToastUtils.showShort.
                    ToastUtils.showShort(filterBean.getMsg());
                }
                if (view != null) {
                    view.dismissLoadView();
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> {
                            retry();
                        })
                        .show();
            }

            private void retry() {
                loadFilters();
            }
        });
    }

    /**
     * pageIndex, pageSize and difficulty go straight to stupaper unchecked. isLoadMore never
     * reaches the server; it is only passed through to showLibrary and to retries.
     */
    public void loadLibrary(String year, String subjectId, String editionId,
                            String gradeId, int difficulty, int pageIndex, int pageSize, boolean isLoadMore) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).
                        stupaper(year, subjectId, editionId, gradeId, difficulty, pageIndex, pageSize),
                new ResponseCallback<LibraryBean>() {

                    @Override
                    public void onSuccess(LibraryBean bean) {
                        if (bean.getCode() == 0) {
                            if (view != null) {
                                // The list comes from bean.getList() rather than getData(), and
                                // isLoadMore is handed back as received.
                                view.showLibrary(bean.getList(), isLoadMore);
                            }
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                        if (view != null) {
                            view.dismissLoadView();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            view.dismissLoadView();
                        }
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试", () -> {
                                    // The retry keeps the same paging. A failed request for
                                    // pageIndex 3 with pageSize 20 is sent again as page 3, size
                                    // 20, with the original isLoadMore flag.
                                    retry(year, subjectId, editionId, gradeId, difficulty, pageIndex, pageSize, isLoadMore);
                                })
                                .show();
                    }

                    private void retry(String year, String subjectId, String editionId,
                                       String gradeId, int difficulty, int pageIndex, int pageSize, boolean isLoadMore) {
                        // Re-entering loadLibrary shows the loading view again before the new
                        // request.
                        loadLibrary(year, subjectId, editionId, gradeId, difficulty, pageIndex, pageSize, isLoadMore);
                    }
                });
    }


}
