/*
 * Receives what is needed to play a course: the course detail, video info, knowledge play data and
 * a string for a video view.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.course.CourseDetailBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;

public interface CoursePlayView extends LoadingView {
    /**
     * Unlike the other methods here, this takes the whole CourseDetailBean rather than its inner
     * DataBean.
     */
    void showCourseDetail(CourseDetailBean data);

    void showVideoInfo(VideoInfoBean.DataBean data);

    void showKnowledgePlay(KnowledgePlayBean.DataBean data);
    void showVideoSee(String message);
}
