/*
 * Sends chapter requests through RetrofitClient and routes each reply to the attached
 * ChapterReportView. Every load method opens the loading view before it subscribes a
 * ResponseCallback, and closes it again when the reply or failure arrives. On code 0,
 * loadChapterTest and loadTestByIds create a test and report only its id through showTestId.
 * loadChapter and loadChapterReport pass the response data to showChapters and showChapterReport.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.ChapterBean;
import com.pelratix.student.bean.increase.ChapterReportBean;
import com.pelratix.student.bean.knowledge.MakeTestBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.ChapterReportView;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Requests chapter tests, assessment curves and reports for a ChapterReportView. Non-zero codes
 * pass the server message to ToastUtils.showShort, and failures offer a retry that repeats the call with the same
 * arguments.
 */
public class ChapterPresenter extends BasePresenter<ChapterReportView> {

    /**
     * Within this class it is used only as the context of the retry prompt built in each
     * onFailure.
     */
    public Activity activity;
    /**
     * Set from RetrofitClient.getInstance() in the constructor; each call uses it to create the
     * ApiService and to subscribe the callback to the reply.
     */
    public RetrofitClient requestManager;

    public ChapterPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * Creates a test for one video through makeTestC and passes the new test id to showTestId.
     * view is dereferenced here without a null check, so it must be attached when this is called,
     * while every use inside the callbacks is guarded. The loading view is closed after the code
     * check in both branches, so a non-zero code that only shows a toast also closes it.
     */
    public void loadChapterTest(String user_id, String video_id) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .makeTestC(user_id, video_id), new ResponseCallback<MakeTestBean>() {
            @Override
            public void onSuccess(MakeTestBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showTestId(response.getData().getId());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // The loading view is closed before the prompt is built; confirming calls
                // loadChapterTest again with the captured user_id and video_id, which opens a new
                // loading view and sends a new request.
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadChapterTest(user_id, video_id))
                        .show();
            }
        });
    }

    /**
     * The loading view is closed on either code and on a failure. On code 0 it is closed before
     * showChapters, which opens it again for the chapter report it loads.
     */
    public void loadChapter(String user_id, String knowledge_id, String type) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .getIncreaseChapterTestInfo(user_id, knowledge_id, type), new ResponseCallback<ChapterBean>() {
            @Override
            public void onSuccess(ChapterBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.dismissLoadView();
                    if (view != null) view.showChapters(response.getData());
                } else {
                    if (view != null) view.dismissLoadView();
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadChapter(user_id, knowledge_id, type))
                        .show();
            }
        });
    }

    /**
     * Fetches the assessment info for one log_id and student_id and gives its data to
     * showChapterReport; the loading view closes after the code check whichever branch ran.
     */
    public void loadChapterReport(String log_id, String student_id) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .getChapterAssessInfo(log_id, student_id), new ResponseCallback<ChapterReportBean>() {
            @Override
            public void onSuccess(ChapterReportBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showChapterReport(response.getData());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadChapterReport(log_id, student_id))
                        .show();
            }
        });
    }

    /**
     * makeTestF receives test_ids first and user_id second, the reverse of this method's own
     * parameter order. On code 0 the created test id goes to showTestId, the same view callback
     * loadChapterTest uses.
     */
    public void loadTestByIds(String user_id, String test_ids) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .makeTestF(test_ids, user_id), new ResponseCallback<MakeTestBean>() {
            @Override
            public void onSuccess(MakeTestBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showTestId(response.getData().getId());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadTestByIds(user_id, test_ids))
                        .show();
            }
        });
    }

}
