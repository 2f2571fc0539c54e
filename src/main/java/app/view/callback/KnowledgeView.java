/*
 * Receives knowledge videos, video info, knowledge play data, a video view string, a knowledge
 * data string, a test message and one assessed knowledge item.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.knowledge.KnowledgeBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;
import com.pelratix.student.bean.knowledge.KnowledgeVideoBean;

import java.util.List;

public interface KnowledgeView extends LoadingView {
    void showKnowledgeVideos(List<KnowledgeVideoBean.DataBean> data);

    void assessMakeTestC(String message);

    void showVideoInfo(VideoInfoBean.DataBean data);

    void showKnowledgePlay(KnowledgePlayBean.DataBean data);
    void showVideoSee(String message);

    void showKnowledgeData(String message);

    /**
     * Gets a DataBean item, while showKnowledgeData gets only a string.
     */
    void showKnowledge(KnowledgeBean.DataBean assessKnowledge);
}
