/*
 * Receives the pieces a textbook screen is built from: edition and grade option lists, a subject's
 * basic book, top menu entries, chapter lists and a test message string.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.increase.IncreaseBean;
import com.pelratix.student.bean.increase.IncreaseChapterBean;
import com.pelratix.student.bean.increase.MenuBean;
import com.pelratix.student.bean.increase.SetEditionGradeBean;
import com.pelratix.student.bean.increase.SubjectBasicBooksBean;

import java.util.List;

public interface BookView extends LoadingView {
    void assessMakeTestC(String message);

    void setBookChapterViewThree(IncreaseChapterBean.DataBean data);

    /**
     * Editions and grades share one bean type, SetEditionGradeBean.DataBean, so implementers tell
     * the two lists apart only by which method delivered them.
     */
    void setEditionBook(List<SetEditionGradeBean.DataBean> dataBeans);
    void setGradeBook(List<SetEditionGradeBean.DataBean> dataBeans);
    void setSubjectBasicBook(SubjectBasicBooksBean.DataBean dataBean);
    /**
     * Takes no arguments, so any state to show must already be held by the implementer.
     */
    void setSubjectsBooksSuccess();

    void setRecyclerTopData(List<MenuBean.DataBean> data);

    void setSubjectsChaptersBook(List<IncreaseBean.DataBean> data);
}
