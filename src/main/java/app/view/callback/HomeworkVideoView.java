/*
 * Receives video info, knowledge play data, a test URL string, a video view string and the task's
 * video list; CoursePlayView and KnowledgeView declare the same showVideoInfo, showKnowledgePlay
 * and showVideoSee.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;
import com.pelratix.student.bean.task.TaskVideoBean;

import java.util.List;

public interface HomeworkVideoView extends LoadingView {
    void showVideoInfo(VideoInfoBean.DataBean data);

    void showKnowledgePlay(KnowledgePlayBean.DataBean data);
    void showMakeTestUrl(String message);

    void showVideoSee(String message);

    void showTaskVideos(List<TaskVideoBean.DataBean> data);
}
