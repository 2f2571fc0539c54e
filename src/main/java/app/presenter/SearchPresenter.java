/*
 * Runs a knowledge-point search for a SearchView. It shows the load view, sends requestType,
 * studentProblem and courseId to searchKnowledge, and gives the result data to showSearchResult on
 * code 0 or toasts the server message otherwise. The load view is dismissed in either case. A
 * transport failure dismisses it and offers a prompt whose confirmation repeats the search with
 * the same arguments.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.error.SearchKnowledgeBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.SearchView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class SearchPresenter extends BasePresenter<SearchView> {
    public RetrofitClient requestManager;
    public Activity activity;

    public SearchPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * 搜索知识点
     *
     * @param studentProblem 学生错题
     * @param courseId       教材目录ID
     */
    public void searchKnowledge(final String requestType, String studentProblem, String courseId) {
        // Called without a null check, so the view must be attached when the search starts.
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).searchKnowledge(requestType, studentProblem, courseId), new ResponseCallback<SearchKnowledgeBean>() {
            @Override
            public void onSuccess(SearchKnowledgeBean searchKnowledgeBean) {
                if (searchKnowledgeBean.getCode() == 0) {
                    if (view != null) view.showSearchResult(searchKnowledgeBean.getData());
                } else {
                    ToastUtils.showShort(searchKnowledgeBean.getMsg());
                }
                // Runs after either branch, so an error code still closes the load view.
                if (view != null) view.dismissLoadView();

            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(requestType, studentProblem, courseId))
                        .show();
            }

            // Goes back through searchKnowledge, so the load view is shown again for the new
            // attempt.
            private void retry(String requestType, String studentProblem, String courseId) {
                searchKnowledge(requestType, studentProblem, courseId);
            }
        });
    }
}
