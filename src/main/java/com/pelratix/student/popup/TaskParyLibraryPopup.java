/*
 * Side drawer for filtering a task library by subject, grade, type and answered status. The three
 * grids use the FilterBean's item lists as data. After each tap, a grid's handler leaves at most
 * one item in that list checked and mirrors the choice into its id and name fields. The two status
 * buttons form a toggle pair tracked by answeredSelected/unansweredSelected, statusName and
 * statusCode. Nothing is reported until confirm, which sends the names, then the ids, to the
 * FilterConfirmListener and closes; cancel closes without reporting, but check flags already
 * written to the bean remain.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.FilterBean;
import com.pelratix.student.view.MyGridView;

import app.adapter.item.FilterAdapter;

public class TaskParyLibraryPopup extends DrawerPopupView implements View.OnClickListener {

    public MyGridView subjectGrid;
    public MyGridView gradeGrid;
    public MyGridView typeGrid;
    public TextView answeredButton;
    public TextView unansweredButton;
    public TextView confirmButton;
    public TextView cancelButton;
    public FilterAdapter<FilterBean.SubjectsBean> subjectAdapter;
    public FilterAdapter<FilterBean.GradesBean> gradeAdapter;
    public FilterAdapter<FilterBean.TypeBean> typeAdapter;
    /**
     * The item clicks change this bean's lists in place, so the caller's FilterBean keeps the
     * checked flags after the drawer closes, including after cancel.
     */
    public FilterBean filterBean;
    /**
     * Empty strings mean no choice on that axis and are what confirm reports for anything left
     * unselected.
     */
    public String subjectName = "";
    public String gradeName = "";
    public String typeName = "";
    public String statusName = "";
    public String subjectId = "";
    public String gradeId = "";
    public String typeId = "";
    /**
     * 0 means no status filter, 1 answered and 2 unanswered, as set by the toggle in onClick.
     */
    public int statusCode = 0;
    /**
     * At most one of these is true, since each status tap clears the other flag.
     */
    public boolean answeredSelected;
    public boolean unansweredSelected;
    public FilterConfirmListener listener;
    public Context context;

    public TaskParyLibraryPopup(Context context, FilterBean bean, FilterConfirmListener confirmListener) {
        super(context);
        this.context = context;
        filterBean = bean;
        listener = confirmListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    public final void initViews() {
        subjectGrid = findViewById(R.id.subjectGrid);
        gradeGrid = findViewById(R.id.gradeGrid);
        typeGrid = findViewById(R.id.typeGrid);
        confirmButton = findViewById(R.id.yesButton);
        cancelButton = findViewById(R.id.cancel);
        answeredButton = findViewById(R.id.answeredButton);
        unansweredButton = findViewById(R.id.unansweredButton);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        answeredButton.setOnClickListener(this);
        unansweredButton.setOnClickListener(this);

        subjectAdapter = new FilterAdapter<>(1);
        gradeAdapter = new FilterAdapter<>(2);
        typeAdapter = new FilterAdapter<>(3);

        subjectGrid.setAdapter(subjectAdapter);
        gradeGrid.setAdapter(gradeAdapter);
        typeGrid.setAdapter(typeAdapter);
        // The adapters get the bean's own lists, which the click handlers below edit and then
        // refresh with notifyDataSetChanged.
        subjectAdapter.setData(filterBean.getSubjects());
        gradeAdapter.setData(filterBean.getGrades());
        typeAdapter.setData(filterBean.getType());
        subjectGrid.setOnItemClickListener((parent, view, position, id) -> onSubjectItemClick(parent,view,position,id));
        gradeGrid.setOnItemClickListener((parent, view, position, id) -> onGradeItemClick(parent,view,position,id));
        typeGrid.setOnItemClickListener((parent, view, position, id) -> onTypeItemClick(parent,view,position,id));
    }

    /**
     * Single-choice toggle: tapping the checked item unchecks it and blanks subjectId/subjectName;
     * tapping another unchecks every subject, then checks that one. Example: with item 2 checked,
     * tapping 4 leaves only 4 checked, and tapping 4 again leaves none. A null or empty list makes
     * the tap do nothing.
     */
    private void onSubjectItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (filterBean.getSubjects() != null && filterBean.getSubjects().size() > 0){
            if (filterBean.getSubjects().get(position).isCheck()){
                filterBean.getSubjects().get(position).setCheck(false);
                subjectId = "";
                subjectName = "";
            }else{
                // Unchecking every item first is what keeps the choice single.
                for (int i = 0;i < filterBean.getSubjects().size();i++){
                    filterBean.getSubjects().get(i).setCheck(false);
                }
                filterBean.getSubjects().get(position).setCheck(true);
                subjectId = filterBean.getSubjects().get(position).getId();
                subjectName = filterBean.getSubjects().get(position).getName();
            }
            subjectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same single-choice toggle as the subject grid, applied to the grade list and
     * gradeId/gradeName.
     */
    private void onGradeItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (filterBean.getGrades() != null && filterBean.getGrades().size() > 0){
            if (filterBean.getGrades().get(position).isCheck()){
                filterBean.getGrades().get(position).setCheck(false);
                gradeId = "";
                gradeName = "";
            }else{
                for (int i = 0;i < filterBean.getGrades().size();i++){
                    filterBean.getGrades().get(i).setCheck(false);
                }
                filterBean.getGrades().get(position).setCheck(true);
                gradeId = filterBean.getGrades().get(position).getId();
                gradeName = filterBean.getGrades().get(position).getName();
            }
            gradeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same toggle for types; typeName and typeId are set together and both blanked on deselect.
     */
    private void onTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (filterBean.getType() != null && filterBean.getType().size() > 0){
            if (filterBean.getType().get(position).isCheck()){
                filterBean.getType().get(position).setCheck(false);
                typeName = "";
                typeId = "";
            }else{
                for (int i = 0;i < filterBean.getType().size();i++){
                    filterBean.getType().get(i).setCheck(false);
                }
                filterBean.getType().get(position).setCheck(true);
                typeName = filterBean.getType().get(position).getName();
                typeId = filterBean.getType().get(position).getId();
            }
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_taskpary_library;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Names are sent before ids; any axis left unselected goes out as an empty string, and
            // status as 0.
            case R.id.yesButton:
                if (listener != null){
                    listener.onNamesSelected(subjectName,gradeName,typeName,statusName);
                    listener.onIdsSelected(subjectId,gradeId,typeId,statusCode);
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.answeredButton:
                // Tapping the active answered button clears the status and puts both buttons in
                // the plain style; otherwise it selects answered (code 1) and forces the
                // unanswered button plain.
                if (answeredSelected){
                    statusName = "";
                    statusCode = 0;
                    answeredButton.setBackgroundResource(R.drawable.bg_border_radius_white);
                    answeredButton.setTextColor(context.getResources().getColor(R.color.color6f));
                    unansweredButton.setBackgroundResource(R.drawable.bg_border_radius_white);
                    unansweredButton.setTextColor(context.getResources().getColor(R.color.color6f));

                }else{
                    statusName = "已答";
                    statusCode = 1;
                    answeredButton.setBackgroundResource(R.drawable.bg_blue_round);
                    answeredButton.setTextColor(context.getResources().getColor(com.tencent.liteav.demo.play.R.color.white));
                    unansweredButton.setBackgroundResource(R.drawable.bg_border_radius_white);
                    unansweredButton.setTextColor(context.getResources().getColor(R.color.color6f));
                }
                // The flags flip after the styling, so the branch above saw the state from before
                // this tap; unansweredSelected is cleared either way.
                answeredSelected = !answeredSelected;
                unansweredSelected = false;
                break;
            case R.id.unansweredButton:
                // Mirror of the answered case with code 2: for example, with answered selected,
                // tapping unanswered gives statusCode 2, answeredSelected false and
                // unansweredSelected true.
                if (unansweredSelected){
                    statusName = "";
                    statusCode = 0;
                    answeredButton.setBackgroundResource(R.drawable.bg_border_radius_white);
                    answeredButton.setTextColor(context.getResources().getColor(R.color.color6f));
                    unansweredButton.setBackgroundResource(R.drawable.bg_border_radius_white);
                    unansweredButton.setTextColor(context.getResources().getColor(R.color.color6f));


                }else{
                    statusName = "未答";
                    statusCode = 2;
                    answeredButton.setBackgroundResource(R.drawable.bg_border_radius_white);
                    answeredButton.setTextColor(context.getResources().getColor(R.color.color6f));
                    unansweredButton.setBackgroundResource(R.drawable.bg_blue_round);
                    unansweredButton.setTextColor(context.getResources().getColor(com.tencent.liteav.demo.play.R.color.white));
                }
                unansweredSelected = !unansweredSelected;
                answeredSelected = false;
                break;
        }
    }

    /**
     * Both callbacks fire together on confirm, names first; the int in onIdsSelected is
     * statusCode.
     */
    public interface FilterConfirmListener{
        void onNamesSelected(String subject,String grade,String type,String answerStatus);
        void onIdsSelected(String subjectId,String gradeId,String typeId,int answerStatus);
    }
}
