/*
 * Fetches data for a chapter result screen: the chapter report, test paper ids from makeTestC and
 * makeTestF, and the points earned for a finished task. Three loaders show the load view first,
 * give the reply to one view method on code 0 and dismiss the load view whatever the code. A
 * transport failure in those loaders dismisses it and offers a prompt whose confirmation calls the
 * loader again. loadFinishTask runs with no load view and ignores failures.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.ChapterReportBean;
import com.pelratix.student.bean.knowledge.MakeTestBean;
import com.pelratix.student.bean.learning.FinishTaskBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.ChapterCResultView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

/**
 * Presenter for ChapterCResultView. Its callbacks skip the view once it is detached.
 */
public class ReportPresenter extends BasePresenter<ChapterCResultView> {
    /**
     * Obtained once in the constructor and used to build the ApiService for each of the four
     * requests.
     */
    public RetrofitClient requestManager;
    public Activity activity;

    public ReportPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * “C评”章节报告
     *
     * @param test_problem_id 测试题id
     * @param chapter_id      章节id
     */
    public void loadChapterReport(String test_problem_id, String chapter_id) {
        // Called without the null check the callbacks use, so the view must be attached when the
        // report is requested.
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).getChapterAssessInfo(test_problem_id, chapter_id), new ResponseCallback<ChapterReportBean>() {
            @Override
            public void onSuccess(ChapterReportBean chapterReportBean) {
                if (chapterReportBean.getCode() == 0) {
                    // A code 0 reply with null data shows nothing and only closes the load view
                    // below.
                    if (chapterReportBean.getData() != null) {
                        if (view != null) view.showChapterReport(chapterReportBean.getData());
                    }
                } else {
                    ToastUtils.showShort(chapterReportBean.getMsg());
                }

                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(test_problem_id, chapter_id))
                        .show();
            }

            private void retry(String test_problem_id, String chapter_id) {
                // Goes back through loadChapterReport, so the load view is shown again before the
                // request is resent.
                loadChapterReport(test_problem_id, chapter_id);
            }
        });
    }

    /**
     * 制作测试题
     */
    public void loadMakeTestById(String paperId, String examId) {
        view.showLoadView();
        // Same makeTestC request as BookPresenter2.loadMakeTest; here the id goes to
        // assessMakeTestC on ChapterCResultView.
        requestManager.subscribe(requestManager.createService(ApiService.class).makeTestC(paperId, examId), new ResponseCallback<MakeTestBean>() {
            @Override
            public void onSuccess(MakeTestBean makeTestBean) {
                if (makeTestBean.getCode() == 0) {
                    if (view != null) view.assessMakeTestC(makeTestBean.getData().getId());
                } else {
                    ToastUtils.showShort(makeTestBean.getMsg());
                }

                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(paperId, examId))
                        .show();
            }

            private void retry(String paperId, String examId) {
                loadMakeTestById(paperId, examId);
            }
        });
    }

    /**
     * 获取制作关联题
     */
    public void loadMakeTestAnswer(String paperId, String key1) {
        view.showLoadView();
        // Uses makeTestF instead of makeTestC, and the resulting id goes to showMakeTestId rather
        // than assessMakeTestC.
        requestManager.subscribe(requestManager.createService(ApiService.class).makeTestF(paperId, key1), new ResponseCallback<MakeTestBean>() {
            @Override
            public void onSuccess(MakeTestBean makeTestBean) {
                if (makeTestBean.getCode() == 0) {
                    if (view != null) view.showMakeTestId(makeTestBean.getData().getId());
                } else {
                    ToastUtils.showShort(makeTestBean.getMsg());
                }

                if (view != null) view.dismissLoadView();

            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(paperId, key1))
                        .show();
            }

            private void retry(String paperId, String key1) {
                loadMakeTestAnswer(paperId, key1);
            }
        });
    }

    /**
     * 完成作业获取奖励积分
     */
    public void loadFinishTask() {
        // No load view is shown for this request, so neither callback has anything to dismiss.
        requestManager.subscribe(requestManager.createService(ApiService.class).reckonCredits(), new ResponseCallback<FinishTaskBean>() {
            @Override
            public void onSuccess(FinishTaskBean finishTaskBean) {
                if (finishTaskBean.getCode() == 0) {
                    // getPoint_num is a string that gets parsed. "5" passes "5" to showPointNum,
                    // while "0" or a negative value shows nothing. Text that is not a decimal
                    // integer makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(finishTaskBean.getPoint_num()) > 0) {
                        if (view != null) view.showPointNum(finishTaskBean.getPoint_num());
                    }
                } else {
                    ToastUtils.showShort(finishTaskBean.getMsg());
                }
            }

            // A transport failure is dropped: no toast, no prompt and no retry.
            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }
}
