/*
 * Loads the course list and the home data for a CourseView through RetrofitClient.subscribe. Each
 * request first shows the load view. On success, code 0 hands the data to the view and any other
 * code toasts the server message; the load view is dismissed afterwards. On error, the load view
 * is dismissed and an XPopup confirm dialog opens, and confirming reruns the same public method
 * with the captured arguments.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.course.CourseListBean;
import com.pelratix.student.bean.course.HomeBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.CourseView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class CoursePresenter extends BasePresenter<CourseView> {

    /**
     * Within this class the activity is used only to build the retry popup.
     */
    public CoursePresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }
    public Activity activity;
    public RetrofitClient requestManager;

    public void loadCourseList(String categoryId,int pageNumber,boolean isRefresh) {
        // The view must already be attached, because showLoadView is called on it before any null
        // check, unlike in the callbacks.
        view.showLoadView();
        // isRefresh never reaches the server: courseList gets only categoryId and pageNumber, and
        // isRefresh is handed back unchanged to showCourseList.
        requestManager.subscribe(requestManager.createService(ApiService.class).courseList(categoryId,pageNumber),new ResponseCallback<CourseListBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(categoryId,pageNumber,isRefresh)).show();
            }

            @Override
            public void onSuccess(CourseListBean data) {
                // Code 0 passes the whole CourseListBean, not getData(), to showCourseList;
                // another code, say 1, only toasts getMsg().
                if (data.getCode() == 0) {
                    if (view != null) view.showCourseList(data,isRefresh);
                }
                else ToastUtils.showShort(data.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(String categoryId,int pageNumber,boolean isRefresh) {
                // Retrying through the public method shows the load view again and subscribes a
                // fresh request.
                loadCourseList(categoryId,pageNumber,isRefresh);
            }
        });
    }

    public void loadHome(String subjectId) {
        view.showLoadView();
        // The ad endpoint gets subjectId, and on code 0 only getData() reaches showHome.
        requestManager.subscribe(requestManager.createService(ApiService.class).ad(subjectId),new ResponseCallback<HomeBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(subjectId)).show();
            }

            @Override
            public void onSuccess(HomeBean data) {
                if (data.getCode() == 0) {
                    if (view != null) view.showHome(data.getData());
                }
                else ToastUtils.showShort(data.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(String subjectId) {
                loadHome(subjectId);
            }
        });

    }
}
