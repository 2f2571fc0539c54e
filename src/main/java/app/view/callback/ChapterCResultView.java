/*
 * Receives a chapter report bean and three plain strings: a point count, a test message and a test
 * id.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.increase.ChapterReportBean;

public interface ChapterCResultView extends LoadingView {
    void showPointNum(String message);

    void assessMakeTestC(String message);

    void showMakeTestId(String message);

    void showChapterReport(ChapterReportBean.DataBean data);
}
