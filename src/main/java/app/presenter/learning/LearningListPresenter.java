/*
 * Builds a fixed list of nine learning entries from three parallel arrays, plus a full-width
 * header image, and hands both to the LearningView in one call; no network request is made.
 */
package app.presenter.learning;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelratix.student.bean.learning.LearningBean;

import app.base.BasePresenter;
import app.base.Presenter;
import app.ui.learning.contract.LearningView;

import java.util.ArrayList;
import java.util.List;

public class LearningListPresenter extends BasePresenter<LearningView> {
    /**
     * iconRes, titles and descriptions are read by the same index in buildItems and the loop runs
     * to titles.length, so the three arrays must keep equal length and matching order.
     */
    public int[] iconRes = {2131231251, 2131231253, 2131231257, 2131231254, 2131231256, 2131231249,
            2131231248, 2131231255, 2131231252};

    public String[] titles = {"新手任务", "签到", "阶段智能测评系统", "同步学习与综合提升",
            "完成作业", "参加考试或试卷练习", "错题本斩题","视频学习", "题目有误"};

    public String[] descriptions = {"完成新手任务获得学习豆","每日签到可获得学习豆", "可获得学习豆",
            "可获得学习豆","可获得学习豆", "可获得学习豆", "可获得学习豆","观看讲解视频、学的越多获豆越多", "报错获得学习豆"};
    public Activity activity;
    public List<LearningBean> items;


    public LearningListPresenter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    public void buildItems() {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LearningBean bean = null;
        // The header uses the activity as context. FIT_XY stretches its image to a parent-matching
        // width and a wrap-content height.
        ImageView header = new ImageView(activity);
        header.setImageResource(2131231250);
        header.setScaleType(ImageView.ScaleType.FIT_XY);
        header.setLayoutParams(lp);
        for (int i = 0; i < titles.length; i++) {
            bean = new LearningBean();
            bean.setImageRes(iconRes[i]);
            bean.setTitle(titles[i]);
            bean.setContent(descriptions[i]);
            items.add(bean);
        }

        // The header and the filled items field are passed together.
        view.showLearningItems(header, items);
    }
}
