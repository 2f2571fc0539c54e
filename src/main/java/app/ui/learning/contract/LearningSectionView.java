/*
 * Callbacks that receive learning sections and a section's detail.
 */
package app.ui.learning.contract;

import com.pelratix.student.bean.learning.LearningSectionBean;

import app.base.LoadingView;

import java.util.List;

public interface LearningSectionView extends LoadingView {

    void showSections(List<LearningSectionBean.DataBean> data);

    /**
     * The detail arrives as two plain strings, subject and name, not as a bean.
     */
    void showSectionDetail(String subject, String name);
}
