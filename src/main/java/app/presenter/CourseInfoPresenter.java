package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.course.CourseInfoBean;

import e.b.a.a.x;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import e.m.b.a_2.a_3;
import app.view.CourseInfoView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

/**
 * Loads course info for one course and class into CourseInfoView.
 */
public class CourseInfoPresenter extends BasePresenter<CourseInfoView> implements Presenter {
    public RetrofitClient retrofitManager;
    public Activity activity;

    public CourseInfoPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    public void loadCourseInfo(String courseId, int classId) {
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).getCourseInfo(courseId, classId), new ResponseCallback<CourseInfoBean>() {
            @Override
            public void onSuccess(CourseInfoBean data) {
                // Only code 0 counts as success; any other code sends the server message to x.p.
                if (data.getCode() == 0) {
                    view.showCourseInfo(data.getData());
                } else {
                    x.p(data.getMsg());
                }
                view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoadView();
                // Retry reruns loadCourseInfo with the same ids, so the loading view shows again.
                new a_3(activity).d(null, "网络不太好， 请重试", () -> retry(courseId, classId)).J();
            }

            private void retry(String courseId, int classId) {
                loadCourseInfo(courseId, classId);
            }
        });
    }
}
