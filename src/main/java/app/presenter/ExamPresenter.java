/*
 * Creates a diagnose exam and loads an exam by id for a DiagnoseExamView. Both methods show the
 * load view, subscribe through RetrofitClient, and on code 0 pass the result to one view method,
 * otherwise toasting the server message. The load view is dismissed after that. On error, an
 * XPopup confirm dialog reruns the same public method with the captured arguments.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.DiagnoseExamBean;
import com.pelratix.student.bean.StartCreateBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.DiagnoseExamView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class ExamPresenter extends BasePresenter<DiagnoseExamView> {

    public ExamPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }
    public Activity activity;
    public RetrofitClient requestManager;

    public void startCreateExam(String subjectId,String editionId,String gradeId,String bookId,String chapterId,String examName) {
        // The view must be attached before this call, since showLoadView runs before any null
        // check.
        view.showLoadView();
        // The six ids go to diagnoseCreate in the same order they arrive: subject, edition, grade,
        // book, chapter, then exam name.
        requestManager.subscribe(requestManager.createService(ApiService.class).diagnoseCreate(subjectId,editionId,gradeId,bookId,chapterId,examName),new ResponseCallback<StartCreateBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(subjectId,editionId,gradeId,bookId,chapterId,examName)).show();
            }

            @Override
            public void onSuccess(StartCreateBean data) {
                // With a nonzero code the view gets no callback, only the server message via ToastUtils.showShort.
                // On code 0, getData() is used unchecked.
                if (data.getCode() == 0) view.onDiagnoseCreated(data.getData().getId(),data.getData().getUrl());
                else ToastUtils.showShort(data.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(String subjectId,String editionId,String gradeId,String bookId,String chapterId,String examName) {
                // A retry resends all six captured values unchanged and shows the load view again.
                startCreateExam(subjectId,editionId,gradeId,bookId,chapterId,examName);
            }
        });
    }

    public void loadExam(String examId) {
        // Like startCreateExam, this requires an attached view.
        view.showLoadView();
        // Only examId is sent, to diagnoseExamMode, and on code 0 getData() goes to
        // showDiagnoseExam.
        requestManager.subscribe(requestManager.createService(ApiService.class).diagnoseExamMode(examId),new ResponseCallback<DiagnoseExamBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(examId)).show();
            }

            @Override
            public void onSuccess(DiagnoseExamBean data) {
                // With a nonzero code the view gets no callback, only ToastUtils.showShort with the server message.
                if (data.getCode() == 0) view.showDiagnoseExam(data.getData());
                else ToastUtils.showShort(data.getMsg());
                // The load view is dismissed only after showDiagnoseExam or the toast.
                if (view != null) view.dismissLoadView();
            }

            private void retry(String examId) {
                loadExam(examId);
            }
        });
    }
}
