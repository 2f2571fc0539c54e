/*
 * Receives a test id string, one chapter report data item and the list of chapters, each through
 * its own callback.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.increase.ChapterBean;
import com.pelratix.student.bean.increase.ChapterReportBean;

import java.util.List;

public interface ChapterReportView extends LoadingView {
    void showTestId(String data);

    void showChapterReport(ChapterReportBean.DataBean message);

    void showChapters(List<ChapterBean.DataBean> chaptersList);
}
