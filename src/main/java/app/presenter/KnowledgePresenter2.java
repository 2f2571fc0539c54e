/*
 * Drives a KnowledgeView through knowledge lists, video playback info, watch records and test
 * creation, each one an ApiService call subscribed on RetrofitClient. Four methods open the
 * loading view themselves: loadMakeTest, loadVideoSee, loadKnowledgeDetail and loadKnowledge.
 * loadVideoInfo, loadKnowledgePlay, loadKnowledgeVideos and loadKnowledgeData close it without
 * opening it. When it closes differs: some methods close it after every reply, while others leave
 * it open on code 0, always or unless the returned data is empty.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.VideoSeeBean;
import com.pelratix.student.bean.knowledge.DataBean;
import com.pelratix.student.bean.knowledge.KnowledgeBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;
import com.pelratix.student.bean.knowledge.KnowledgeVideoBean;
import com.pelratix.student.bean.knowledge.MakeTestBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.KnowledgeView;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Loads knowledge, video and test data for a KnowledgeView. Every request follows one pattern:
 * code 0 hands the response data to the view, any other code passes the server message to ToastUtils.showShort, and
 * a transport failure builds a retry prompt whose action repeats the same call with the same
 * arguments.
 */
public class KnowledgePresenter2 extends BasePresenter<KnowledgeView> {

    /**
     * Within this class it serves only as the context of the retry prompts.
     */
    public Activity activity;
    public RetrofitClient requestManager;

    public KnowledgePresenter2(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * Creates a test from knowlege_ids through makeTestC, the endpoint
     * ChapterPresenter.loadChapterTest calls with a video id, and passes the new test id to
     * assessMakeTestC. The loading view closes after the code check, whatever the code.
     */
    public void loadMakeTest(String user_id, String knowlege_ids) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .makeTestC(user_id, knowlege_ids), new ResponseCallback<MakeTestBean>() {
            @Override
            public void onSuccess(MakeTestBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.assessMakeTestC(response.getData().getId());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadMakeTest(user_id, knowlege_ids))
                        .show();
            }
        });
    }

    /**
     * Takes no arguments and asks videoLogId for a new record, whose getDate() value goes to
     * showVideoSee. On code 0 the loading view is not closed here, so it stays open after
     * showVideoSee returns; only a non-zero code or a failure closes it.
     */
    public void loadVideoSee() {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .videoLogId(), new ResponseCallback<VideoSeeBean>() {
            @Override
            public void onSuccess(VideoSeeBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showVideoSee(response.getDate());
                } else {
                    if (view != null) view.dismissLoadView();
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadVideoSee())
                        .show();
            }
        });
    }

    /**
     * Sends playback progress and end time together with the log, video, class and student ids to
     * videoDetailInfo, and passes the data to showVideoInfo. No loading view is opened here, yet
     * one is closed after every reply and on failure. A retry resends the progress and endtime
     * values captured at the first attempt.
     */
    public void loadVideoInfo(String log_id, String video_id, String class_id, String student_id, String progress, String endtime) {
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .videoDetailInfo(log_id, video_id, class_id, student_id, progress, endtime), new ResponseCallback<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showVideoInfo(response.getData());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadVideoInfo(log_id, video_id, class_id, student_id, progress, endtime))
                        .show();
            }
        });
    }

    /**
     * Loads knowledge for one student through detailKnowledge. On code 0 showKnowledge always
     * runs, but the loading view is closed first only when the data is empty; a non-zero code or a
     * failure always closes it.
     */
    public void loadKnowledgeDetail(String student_id) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).detailKnowledge(student_id),
                new ResponseCallback<KnowledgeBean>() {
                    @Override
                    public void onSuccess(KnowledgeBean response) {
                        if (response.getCode() == 0) {
                            // Both lists must be empty to close the loading view: for example,
                            // zero more items and three sections leave it open while showKnowledge
                            // runs.
                            if (response.getData().getMore().size() == 0 && response.getData().getSections().size() == 0) {
                                if (view != null) view.dismissLoadView();
                            }
                            if (view != null) view.showKnowledge(response.getData());
                        } else {
                            if (view != null) view.dismissLoadView();
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) view.dismissLoadView();
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试", () -> loadKnowledgeDetail(student_id))
                                .show();
                    }
                });
    }

    /**
     * Same flow as loadKnowledgeDetail but keyed by class_id through detailCourse, and code 0
     * never closes the loading view, even for empty data; only a non-zero code or a failure closes
     * it.
     */
    public void loadKnowledge(String class_id) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).detailCourse(class_id),
                new ResponseCallback<KnowledgeBean>() {
                    @Override
                    public void onSuccess(KnowledgeBean response) {
                        if (response.getCode() == 0) {
                            if (view != null) view.showKnowledge(response.getData());
                        } else {
                            if (view != null) view.dismissLoadView();
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) view.dismissLoadView();
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试", () -> loadKnowledge(class_id))
                                .show();
                    }
                });
    }

    /**
     * Asks videoInfo for the class with an empty string as its second argument and gives the data
     * to showKnowledgePlay; the loading view closes after both codes.
     */
    public void loadKnowledgePlay(String class_id) {
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .videoInfo(class_id, ""), new ResponseCallback<KnowledgePlayBean>() {
            @Override
            public void onSuccess(KnowledgePlayBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showKnowledgePlay(response.getData());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadKnowledgePlay(class_id))
                        .show();
            }
        });
    }

    /**
     * On code 0 the loading view is closed only when the returned list is empty, and
     * showKnowledgeVideos still receives that list; a list of one or more videos reaches the view
     * with the loading view left open.
     */
    public void loadKnowledgeVideos(String class_id) {
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .knowledgeVideo(class_id), new ResponseCallback<KnowledgeVideoBean>() {
            @Override
            public void onSuccess(KnowledgeVideoBean response) {
                if (response.getCode() == 0) {
                    if (response.getData().size() == 0) {
                        if (view != null) view.dismissLoadView();
                    }
                    if (view != null) view.showKnowledgeVideos(response.getData());
                } else {
                    if (view != null) view.dismissLoadView();
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadKnowledgeVideos(class_id))
                        .show();
            }
        });
    }

    /**
     * Queries isSupportTest for a class, user and video and gives the data to showKnowledgeData;
     * the loading view is closed after both codes and on failure, though this method never opens
     * it.
     */
    public void loadKnowledgeData(String class_id, String user_id, String video_id) {
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .isSupportTest(class_id, user_id, video_id), new ResponseCallback<DataBean>() {
            @Override
            public void onSuccess(DataBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showKnowledgeData(response.getData());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadKnowledgeData(class_id, user_id, video_id))
                        .show();
            }
        });
    }

}
