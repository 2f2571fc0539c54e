/*
 * Fetches course info for a course id and class id and hands it to a CourseInfoView, wrapping the
 * request in a loading view. When the network call fails, it offers a retry dialog built on the
 * Activity passed to the constructor. Requests go through the RetrofitClient returned by
 * getInstance().
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.course.CourseInfoBean;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import com.lxj.xpopup.XPopup;
import app.view.callback.CourseInfoView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class CourseInfoPresenter extends BasePresenter<CourseInfoView> {
    public RetrofitClient retrofitManager;
    public Activity activity;

    public CourseInfoPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    public void loadCourseInfo(String courseId, int classId) {
        // The view must already be attached, since showLoadView() is called here without a null
        // check; the callbacks below do check it.
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).loadCourseInfo(courseId, classId), new ResponseCallback<CourseInfoBean>() {
            @Override
            public void onSuccess(CourseInfoBean data) {
                // Only code 0 counts as success; any other code sends the server message to ToastUtils.showShort.
                if (data.getCode() == 0) {
                    if (view != null) view.showCourseInfo(data.getData());
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Confirming the dialog calls retry, which reruns loadCourseInfo with the same ids
                // and shows the loading view again; there is no limit on attempts.
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(courseId, classId)).show();
            }

            private void retry(String courseId, int classId) {
                loadCourseInfo(courseId, classId);
            }
        });
    }
}
