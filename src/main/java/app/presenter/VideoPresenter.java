/*
 * Serves the homework video screen with five requests: a homework's video list, a small-lesson
 * video, that lesson's test link, detailed video info and a video log id. Each result goes to a
 * matching HomeworkVideoView method. Each callback retries by calling its own load method again
 * with the arguments it was given, through a confirm dialog built on the stored activity. No load
 * method depends on another, so they can be called in any order.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.VideoSeeBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;
import com.pelratix.student.bean.task.MakeTestBean;
import com.pelratix.student.bean.task.TaskVideoBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.HomeworkVideoView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

/**
 * Presenter for the video screens. Every load follows the same pattern: show the loading view,
 * subscribe the request, and dismiss the loading view on either outcome. A non-zero code sends the
 * server message to ToastUtils.showShort instead of to the view.
 */
public class VideoPresenter extends BasePresenter<HomeworkVideoView> {

    /**
     * Only used as the context for the retry dialogs.
     */
    public Activity activity ;

    public RetrofitClient apiManager ;
    public VideoPresenter(Activity activity){
        this.activity = activity ;
        apiManager = RetrofitClient.getInstance() ;
    }

    //课后作业
    public void loadTaskVideo(String taskId ,String classId){
        // Dereferenced without a check, so a view must be attached before any load method runs;
        // the callbacks null-check it because they run later.
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).homeworkVideoList(taskId ,classId),
                new ResponseCallback<TaskVideoBean>() {
                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();

                        // Confirming reruns loadTaskVideo with the same task and class ids, which
                        // shows the loading view again and sends a new request. Each failure
                        // offers another prompt.
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(taskId ,classId)).show() ;
                    }

                    private void retry(String taskId, String classId) {
                        loadTaskVideo(taskId ,classId);
                    }

                    @Override
                    public void onSuccess(TaskVideoBean d) {
                        if(d.getCode() == 0){
                            // Only code 0 reaches the view. The dismissLoadView below runs after
                            // either branch, so the loading view closes even when a toast is
                            // shown.
                            if (view != null) view.showTaskVideos(d.getData());
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if (view != null) view.dismissLoadView();
                    }
                });
    }


    //小课堂
    public void loadKnowledgePlay(String courseId , String pointId){
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).videoInfo(courseId ,pointId),
                new ResponseCallback<KnowledgePlayBean>() {

                    // Declared inside the anonymous callback so that the lambda in onFailure can
                    // call it. It re-enters loadKnowledgePlay with the same course and point ids.
                    private void retry(String courseId ,String pointId) {
                        loadKnowledgePlay(courseId ,pointId);
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();

                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(courseId ,pointId)).show() ;
                    }

                    @Override
                    public void onSuccess(KnowledgePlayBean d) {
                        if(d.getCode() == 0){
                            if (view != null) view.showKnowledgePlay(d.getData());
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if (view != null) view.dismissLoadView();
                    }
                });
    }


    //小课堂检测
    public void loadMakeTest(String homeworkId ,String courseId){
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).makeTest(homeworkId ,courseId),
                new ResponseCallback<MakeTestBean>() {

                    private void retry(String homeworkId, String courseId) {
                        loadMakeTest(homeworkId ,courseId);
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();

                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(homeworkId ,courseId)).show() ;
                    }

                    @Override
                    public void onSuccess(MakeTestBean d) {
                        if(d.getCode() == 0){
                            // Only the URL of the created test goes to the view. getData() is not
                            // null-checked, so a code-0 reply must carry data.
                            if (view != null) view.showMakeTestUrl(d.getData().getUrl());
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if (view != null) view.dismissLoadView();
                    }
                });
    }

    /**
     * The six values are sent to videoDetailInfo in this order and are captured by the callback,
     * so a retry repeats exactly the same request.
     */
    public void loadVideoInfo(String type ,String listenLevelId, String chapterId,
                              String videoId, String studentId ,String token){
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).videoDetailInfo(type, listenLevelId,chapterId, videoId,studentId,token),
                new ResponseCallback<VideoInfoBean>() {
                    private void retry(String type ,String listenLevelId, String chapterId, String videoId, String studentId, String token) {
                        loadVideoInfo( type , listenLevelId,  chapterId,  videoId,
                                 studentId ,  token);
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();
                        // As in the other failures, the loading view is dismissed first and then
                        // the prompt appears. Its confirm action rebuilds the request from the six
                        // captured values.
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试",
                                () -> retry(type , listenLevelId,  chapterId,  videoId,  studentId ,  token)).show() ;
                    }

                    @Override
                    public void onSuccess(VideoInfoBean d) {
                        if(d.getCode() == 0){
                            if (view != null) view.showVideoInfo(d.getData());
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if (view != null) view.dismissLoadView();
                    }
                });
    }


    /**
     * Takes no arguments, so videoLogId is requested with nothing from the caller, and a retry
     * needs nothing captured.
     */
    public void loadVideoSee( ){
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).videoLogId(),
                new ResponseCallback<VideoSeeBean>() {

                    private void retry() {
                        loadVideoSee();
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry()).show() ;
                    }

                    @Override
                    public void onSuccess(VideoSeeBean d) {
                        if(d.getCode() == 0){
                            // This bean's payload is read through getDate() and passed to
                            // showVideoSee only when the code is 0.
                            if (view != null) view.showVideoSee(d.getDate());
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        // Runs on both branches, so a non-zero code still clears the loading view
                        // after its toast.
                        if (view != null) view.dismissLoadView();
                    }
                });
    }
}
