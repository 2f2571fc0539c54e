/*
 * Lets the user pick a plate and then a grade within it, and saves the pair before returning to
 * the main screen. Section data arrives in showSections, which fills the plate list and, from the
 * plate already marked checked, the plate fields and the grade list. Plate and grade taps move the
 * checked flag and update plateId, plateName, children and gradeId, which the submit button sends
 * to loadSectionItems. showSectionDetail stores the result in the user preferences, and in
 * HomeworkCache when the plate id is not "0", then opens MainActivity and closes this screen.
 */
package com.pelratix.student.activity.learning;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.pelratix.student.MainActivity;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.learning.LearningSectionBean;

import app.adapter.item.LearningChildAdapter;
import app.adapter.item.LearningSectionAdapter;
import app.ui.learning.contract.LearningSectionView;
import app.userdata.UserSession;
import app.student.core.databinding.LearningSectionBinding;
import app.presenter.learning.LearningSectionPresenter;
import app.util.HomeworkCache;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class LearningSectionActivity extends BaseActivity<LearningSectionPresenter, LearningSectionView> implements LearningSectionView {

    public LearningSectionBinding binding;
    public LearningSectionAdapter plateAdapter;
    public LearningChildAdapter gradeAdapter;

    public List<LearningSectionBean.DataBean> plates;
    public List<LearningSectionBean.DataBean.ChildrenBean> children;

    /**
     * gradeId starts at "0" and goes back to "0" whenever a plate with no checked grade is tapped;
     * plateId and plateName stay null until a checked plate is found or a plate is tapped.
     */
    public String gradeId = "0", plateId, plateName;

    @Override
    public LearningSectionPresenter createPresenter() {
        return new LearningSectionPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = LearningSectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadSection();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);

        plateAdapter = new LearningSectionAdapter();
        binding.plateList.setAdapter(plateAdapter);

        gradeAdapter = new LearningChildAdapter();
        binding.gradeList.setAdapter(gradeAdapter);

        addDebouncingViews(binding.submitButton);

        binding.plateList.setOnItemClickListener((parent, view, position, id) -> onPlateItemClick(parent, view, position, id));
        binding.gradeList.setOnItemClickListener((parent, view, position, id) -> onGradeItemClick(parent, view, position, id));

    }

    private void onPlateItemClick(AdapterView<?> parent, View view, int position, long id) {
        // plates is only assigned in showSections, so a tap before the data arrives finds it null.
        if (plates.size() > 0){
            // The emission is synchronous. onNext unchecks every plate, and then onComplete checks
            // the clicked one, so exactly one plate ends up checked. gradeId becomes the
            // plate's checked grade, or "0" until a grade is clicked.
            Observable.fromIterable(plates).subscribe(new Observer<LearningSectionBean.DataBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(LearningSectionBean.DataBean dataBean) {
                    dataBean.setCheck(false);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    plates.get(position).setCheck(true);
                    plateId = plates.get(position).getId();
                    plateName = plates.get(position).getName();
                    children = plates.get(position).getChildren();
                    gradeId = "0";
                    // If several grades are marked checked, the last one wins.
                    for (LearningSectionBean.DataBean.ChildrenBean child : children) {
                        if (child.isCheck()) gradeId = child.getGrade_id();
                    }

                    gradeAdapter.setData(children);
                    // The title and emptyView follow the same rule: visible when the plate has
                    // grades, INVISIBLE with its space kept when it has none.
                    binding.gradeTitle.setVisibility(children.size() > 0? View.VISIBLE : View.INVISIBLE);
                    binding.emptyView.setVisibility(children.size() > 0? View.VISIBLE : View.INVISIBLE);
                    plateAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void onGradeItemClick(AdapterView<?> parent, View view, int position, long id) {
        // children is set only by a plate tap or by showSections finding a checked plate; before
        // either it is null.
        if (children.size() > 0){
            Observable.fromIterable(children).subscribe(new Observer<LearningSectionBean.DataBean.ChildrenBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(LearningSectionBean.DataBean.ChildrenBean childrenBean) {
                    childrenBean.setCheck(false);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Every grade has just been unchecked, so only the tapped one ends up checked
                    // and its grade id is kept.
                    children.get(position).setCheck(true);
                    gradeId = children.get(position).getGrade_id();
                    gradeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onClickView(View view) {
        switch (view.getId()){
            case 2131297613: // 确认选择
                // Sends the fields as they stand; with no grade chosen gradeId is "0".
                mPresenter.loadSectionItems(plateId, gradeId);
                break;
        }
    }


    @Override
    public void showSectionDetail(String plateId, String gradeId) {

        //设置本地选择的板块和年级
        UserSession.getUserPrefs().put("plate_id", plateId);
        UserSession.getUserPrefs().put("grade_id", gradeId);
        UserSession.getUserPrefs().put("plate_name", plateName);
        // Reads plate_id back from the preferences just written, so it tests the id passed in; a
        // "0" plate skips the cache write and leaves any earlier PLATE_ID entry as it was.
        if (!UserSession.getUserPrefs().getString("plate_id").equals("0")) {
            HashMap value = new HashMap<String, String>();

            // Serialized as a one-key JSON object whose "value" holds the plate id.
            value.put("value", UserSession.getUserPrefs().getString("plate_id"));
            HomeworkCache.putValue("PLATE_ID",GsonUtils.toJson(value));

        }


        ActivityUtils.startActivity(MainActivity.class);
        ActivityUtils.finishActivity(this);
    }

    /**
     * 展示学段板块数据
     */
    @Override
    public void showSections(List<LearningSectionBean.DataBean> plates) {

        this.plates = plates;
        // An empty list leaves both adapters and all selection fields unchanged.
        if (plates.size() > 0){
            plateAdapter.setData(this.plates);

            Observable.fromIterable(this.plates).subscribe(new Observer<LearningSectionBean.DataBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(LearningSectionBean.DataBean dataBean) {
                    // When more than one plate is checked, the last one sets the fields; when none
                    // is, plateId stays null and gradeAdapter receives no data here.
                    if (dataBean.isCheck()){
                        plateId = dataBean.getId();
                        plateName = dataBean.getName();
                        children = dataBean.getChildren();

                        gradeAdapter.setData(children);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
