/*
 * Loads data for a course playback screen through four independent requests: course detail, video
 * info, a video-see record and a knowledge-point play. Each result goes to a CoursePlayView
 * method. Every request goes through RetrofitClient.subscribe on a service built by
 * createService(ApiService.class), and a response code of 0 counts as success. Course detail,
 * video-see and knowledge-play show a loading view and offer a retry dialog on failure, while
 * video info closes the Activity instead. No state is shared between calls apart from the Activity
 * and the client.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.VideoSeeBean;
import com.pelratix.student.bean.course.CourseDetailBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import com.lxj.xpopup.XPopup;
import app.view.callback.CoursePlayView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class CoursePlayPresenter extends BasePresenter<CoursePlayView> {
    public RetrofitClient retrofitManager;
    public Activity activity;

    public CoursePlayPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    public void loadCourseDetail(String courseId, int classId) {
        // Requires an attached view; the callbacks guard against a null one.
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).loadCourseDetail(courseId, classId), new ResponseCallback<CourseDetailBean>() {
            @Override
            public void onSuccess(CourseDetailBean data) {
                if (data.getCode() == 0) {
                    if (view != null) {
                        // Passes the whole CourseDetailBean rather than its getData() payload,
                        // unlike most other loads here.
                        view.showCourseDetail(data);
                    }
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) {
                    view.dismissLoadView();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                // Retry reruns loadCourseDetail with the same courseId and classId, so every
                // failure can open a new dialog with no limit.
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(courseId, classId)).show();
            }

            private void retry(String courseId, int classId) {
                loadCourseDetail(courseId, classId);
            }
        });
    }

    /**
     * All six strings are forwarded to videoDetailInfo in the same order; unlike the other loads,
     * this one never calls showLoadView, though both callbacks call dismissLoadView.
     */
    public void loadVideoInfo(String courseId, String videoId, String studentId, String cellId, String version, String switchType) {
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).videoDetailInfo(courseId, videoId, studentId, cellId, version, switchType), new ResponseCallback<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean data) {
                if (data.getCode() == 0) {
                    if (view != null) {
                        view.showVideoInfo(data.getData());
                    }
                } else {
                    // Unlike the other loads, a non-zero code or a failure offers no retry; both
                    // call ActivityUtils.finishActivity(activity), and the server message is not passed to ToastUtils.showShort.
                    ActivityUtils.finishActivity(activity);
                }
                if (view != null) {
                    view.dismissLoadView();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                // Closes the Activity on any request failure, so a network error leaves the
                // playback screen rather than offering a retry.
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    /**
     * Takes no arguments and the request carries no ids; on code 0 the value from getDate() goes
     * to showVideoSee.
     */
    public void loadVideoSee() {
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).videoLogId(), new ResponseCallback<VideoSeeBean>() {
            @Override
            public void onSuccess(VideoSeeBean data) {
                if (data.getCode() == 0) {
                    if (view != null) {
                        view.showVideoSee(data.getDate());
                    }
                } else {
                    // Dismisses the loading view before showing the server message.
                    if (view != null) view.dismissLoadView();
                    ToastUtils.showShort(data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                // Retry calls loadVideoSee again, which shows the loading view and repeats the
                // request.
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry()).show();
            }

            private void retry() {
                loadVideoSee();
            }
        });
    }

    /**
     * Same pattern as loadCourseDetail: code 0 shows data, other codes go to ToastUtils.showShort, and a failure
     * offers a retry with the same ids.
     */
    public void loadKnowledgePlay(String durationId, String cellId) {
        // Requires an attached view; durationId and cellId are passed to videoInfo in that order.
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).videoInfo(durationId, cellId), new ResponseCallback<KnowledgePlayBean>() {
            @Override
            public void onSuccess(KnowledgePlayBean data) {
                if (data.getCode() == 0) {
                    if (view != null) {
                        view.showKnowledgePlay(data.getData());
                    }
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) {
                    view.dismissLoadView();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(durationId, cellId)).show();
            }

            private void retry(String durationId, String cellId) {
                loadKnowledgePlay(durationId, cellId);
            }
        });
    }
}
