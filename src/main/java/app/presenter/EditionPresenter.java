package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.SetEditionGradeBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.EditionBookView;
import e.b.a.a.t;
import e.b.a.a.x;
import e.m.b.a_2;

/**
 * Each request shows the load view and hides it after either outcome. The error prompt reruns the
 * call with the original arguments.
 */
public class EditionPresenter extends BasePresenter<EditionBookView> implements Presenter {

    public EditionPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }
    public Activity activity;
    public RetrofitClient requestManager;

    public void loadGradeBooks(String gradeId) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).getGradesBooks(gradeId),new ResponseCallback<SetEditionGradeBean>() {
            @Override
            public void onError(String msg) {
                view.dismissLoadView();
                new a_2.a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(gradeId)).J();
            }

            @Override
            public void onSuccess(SetEditionGradeBean data) {
                if (data.getCode() == 0) view.setGradeBook(data.getData());
                else x.p(data.getMsg());
                view.dismissLoadView();
            }

            private void retry(String gradeId) {
                loadGradeBooks(gradeId);
            }
        });
    }

    /**
     * When t.b(grade) holds, nothing is requested and the load view is never shown. edition is not
     * checked.
     */
    public void submitEditionGrade(String edition, String grade) {
        if(t.b(grade)) { x.p("请先选择学期"); return;}
        view.showLoadView();
        // This sends getEditionsBooks. A retry passes through the t.b check again.
        requestManager.subscribe(requestManager.createService(ApiService.class).getEditionsBooks(edition, grade),new ResponseCallback<SetEditionGradeBean>() {
            @Override
            public void onError(String msg) {
                view.dismissLoadView();
                new a_2.a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(edition,grade)).J();
            }

            @Override
            public void onSuccess(SetEditionGradeBean data) {
                // A nonzero code gives the view no callback; getData() is used unchecked on code
                // 0.
                if (data.getCode() == 0) view.setEditionBook(data.getData());
                else x.p(data.getMsg());
                view.dismissLoadView();
            }

            private void retry(String edition,String grade) {
                submitEditionGrade(edition,grade);
            }
        });
    }

    /**
     * This sends setBooks. Success hands the view no data, only setSubjectsBooksSuccess().
     */
    public void loadSubjectBooks(String edition,String grade,String subjectId) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).setBooks(edition,grade,subjectId),new ResponseCallback<BaseResponse>() {
            @Override
            public void onError(String msg) {
                view.dismissLoadView();
                new a_2.a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(edition,grade,subjectId)).J();
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (data.getCode() == 0) view.setSubjectsBooksSuccess();
                else x.p(data.getMsg());
                view.dismissLoadView();
            }

            private void retry(String edition,String grade,String subjectId) {
                loadSubjectBooks(edition,grade,subjectId);
            }
        });
    }
}
