/*
 * Lets the user pick a semester and a textbook edition for the subject passed in at launch, then
 * submits the pair. Each picker loads its list through EditionPresenter on first tap. The
 * presenter answers through setGradeBook or setEditionBook, which store the list and call the
 * picker again, which then shows the popup. Editions are requested per subject and semester, so
 * picking a semester clears the chosen edition and forces the edition list to be fetched again.
 * Confirm needs both ids; once the presenter reports success, the activity opens IncreaseActivity
 * with the three ids and finishes itself.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.increase.SetEditionGradeBean;
import com.pelratix.student.popup.SetEditionPopup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.view.callback.EditionBookView;
import app.presenter.EditionPresenter;
import app.ui.binding.ActivitySetEditionBinding;

import java.util.List;

public class SetEditionActivity extends BaseActivity<EditionPresenter, EditionBookView> implements EditionBookView{

    public ActivitySetEditionBinding binding;
    public List<SetEditionGradeBean.DataBean> gradeList;
    public List<SetEditionGradeBean.DataBean> editionList;
    public String subjectId ;//科目ID
    public String semesterId ;//学期id
    public String editionId ;//版本ID
    /**
     * True only while editionList belongs to the currently selected semester. onSemesterSelected
     * clears it, so showEditionPicker fetches again instead of showing the previous semester's
     * editions.
     */
    public boolean editionLoaded = false;


    @Override
    public View getContentView() {
        binding = ActivitySetEditionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.color_FFFFFF);
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.titleBar.titleText.setText("设置教材版本");
        // onClickView handles clicks from these three rows by their ids.
        addDebouncingViews(binding.editionLayout,binding.semesterLayout,binding.confirmButton);
        if (getIntent() != null) {
            // Set by launch; this id is sent with every presenter request on this screen.
            subjectId = getIntent().getExtras().getString("subject_id");
        }
    }

    @Override
    public void onClickView(View v) {
        int id = v.getId();
        if(id == R.id.edition_layout){
            showEditionPicker();
        }else if(id == R.id.semester_layout){
            showSemesterPicker();
        }else if(id == R.id.confirm_button){
            // editionId is reset to "" on every semester pick, so choosing a new semester after an
            // edition blocks confirm until an edition is chosen again.
            if(StringUtils.isEmpty(semesterId) || StringUtils.isEmpty(editionId)){
                ToastUtils.showShort("您还没有选择学期或版本！");
            }else{
                binding.confirmButton.setBackgroundColor(getResources().getColor(R.color.color_7F49FF));
                mPresenter.loadSubjectBooks(subjectId,semesterId,editionId);
            }
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void launch(String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        ActivityUtils.startActivity(bundle, SetEditionActivity.class);
    }

    @Override
    public EditionPresenter createPresenter() {
        return new EditionPresenter(this);
    }

    @Override
    public void setSubjectsBooksSuccess() {
        // Reached after loadSubjectBooks succeeds; the next screen gets the same three ids that
        // were submitted.
        IncreaseActivity.newInstance(subjectId,semesterId,editionId);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void setGradeBook(List<SetEditionGradeBean.DataBean> dataBean) {
        gradeList = dataBean;
        // A null or empty list is stored but opens no picker, so the next tap on the semester row
        // requests the list again.
        if (dataBean != null && dataBean.size() > 0) {
            showSemesterPicker();
        }
    }

    @Override
    public void setEditionBook(List<SetEditionGradeBean.DataBean> dataBean) {
        editionList = dataBean;
        editionLoaded = true;
        // editionLoaded turns true even for an empty list, but the size check in showEditionPicker
        // still triggers a new request on the next tap.
        if (dataBean != null && dataBean.size() > 0) {
            showEditionPicker();
        }
    }

    public final void showSemesterPicker() {
        // First tap only requests the list; setGradeBook then calls this method again, and with a
        // filled list it takes the popup branch.
        if(gradeList == null || gradeList.size() <= 0){
            mPresenter.loadGradeBooks(subjectId);
        }else{
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
            // The popup reports the chosen id and its index in gradeList; the index is used to
            // read the display name.
            BasePopupView view = new SetEditionPopup(SetEditionActivity.this, "请选择学期", gradeList, (id, index) -> onSemesterSelected(id, index));
            builder.asCustom(view);
            view.show();
        }
    }







    public final void showEditionPicker() {
        // The request uses the current semesterId, which is still null if no semester has been
        // picked yet.
        if(editionList == null || editionList.size() <= 0 || !editionLoaded){
            mPresenter.submitEditionGrade(subjectId,semesterId);
        }else{
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
            BasePopupView view = new SetEditionPopup(SetEditionActivity.this, "请选择教材版本", editionList, (id, index) -> onEditionSelected(id, index));
            builder.asCustom(view);
            view.show();
        }
    }



    private void onSemesterSelected(String gradeId, int index) {
        semesterId = gradeId;
        // The old edition belongs to the previous semester, so it is dropped and its label reset.
        editionId = "";
        binding.semesterText.setText(gradeList.get(index).getName());
        binding.editionText.setText("请选择教材版本");
        editionLoaded = false;
        updateConfirmButton();
    }

    private void onEditionSelected(String editionId, int index) {
        this.editionId = editionId;
        binding.editionText.setText(editionList.get(index).getName());
        editionLoaded = true;
        updateConfirmButton();
    }

    /**
     * Purple when both ids are set, grey otherwise; called after every pick so the button tracks
     * whether confirm would pass.
     */
    public final void updateConfirmButton() {

        if (!StringUtils.isEmpty(semesterId) && !StringUtils.isEmpty(editionId)) {
            binding.confirmButton.setBackgroundColor(getResources().getColor(R.color.color_7F49FF));
        } else {
            binding.confirmButton.setBackgroundColor(getResources().getColor(R.color.color_7FCACACA));
        }
    }


}
