/*
 * Bottom sheet that walks the user through three dependent choices: a grade, then an edition, then
 * a chapter. Each step is shown one at a time in two ListViews and a RecyclerView, switched by a
 * three-tab bar. Only the grade list is present from the start. Each pick is reported to
 * UpLoadSelectListener, and the later lists arrive through setEditionData, setBooksBean and
 * setLeveData, which store them and reveal the matching step. A pick at one step wipes the data of
 * every later step through clearSelectionsFrom, so an old edition or chapter list does not outlive
 * a changed choice. The chapter adapter reads levelList back through getItems, and choosing a name
 * there submits the chapter id joined with that name and closes the popup.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.increase.IncreaseBean;
import com.pelratix.student.bean.increase.SetEditionGradeBean;
import com.pelratix.student.bean.increase.SubjectBasicBooksBean;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import app.ui.adapter.EditionGradeAdapter;
import app.home.list.ChapterAdapter2;
import app.base.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class UpLoadErrorBottomPopup extends BottomPopupView {

    public Context context;
    public UpLoadSelectListener selectListener;

    public CommonTabLayout tabLayout;
    public ListView gradeListView, editionListView;
    public RecyclerView recyclerView;
    public ImageView closeButton;

    public ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();
    public String[] tabTitles = new String[]{"学期", "版本", "章节"};

    public EditionGradeAdapter gradeAdapter, editionAdapter;
    public ChapterAdapter2 chapterAdapter;

    /**
     * Each list stays null until its data is set, and the clear methods empty and null it again;
     * onTabChanged treats null and empty alike as not yet loaded.
     */
    public List<SetEditionGradeBean.DataBean> gradeList, editionList;
    public List<SubjectBasicBooksBean.DataBean.ChaptersBean> chapterList;
    public List<IncreaseBean.DataBean> levelList;

    /**
     * Recorded on a grade click and passed back with edition and chapter picks; it is written only
     * when a listener is set.
     */
    public String gradeId;
    /**
     * Id handed in by the chapter adapter on its last click; it becomes the prefix of the
     * submitted string.
     */
    public String selectedChapter;

    /**
     * gradeList is kept by reference, and the grade click handler iterates it, so it must hold the
     * grades before items can be tapped.
     */
    public UpLoadErrorBottomPopup(Context context, List<SetEditionGradeBean.DataBean> gradeList, UpLoadSelectListener selectListener) {
        super(context);
        this.context = context;
        this.gradeList = gradeList;
        this.selectListener = selectListener;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493330;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    public final void initViews() {
        tabLayout = findViewById(R.id.xTablayout);
        gradeListView = findViewById(R.id.lv_grade);
        editionListView = findViewById(R.id.lv_subject);
        recyclerView = findViewById(R.id.rv_lv);
        closeButton = findViewById(R.id.iv_close);

        gradeAdapter = new EditionGradeAdapter();
        editionAdapter = new EditionGradeAdapter();
        chapterAdapter = new ChapterAdapter2();

        gradeListView.setAdapter(gradeAdapter);
        editionListView.setAdapter(editionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(chapterAdapter);

        // Only the grade step has data at creation, so step 0 is shown first.
        gradeAdapter.setData(gradeList);
        showStepVisibility(0);

        // One tab per title, in order, so tab index i matches step i in showStepVisibility and
        // onTabChanged.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntries.add(new PickerItem(tabTitles[i]));
        }
        tabLayout.setTabData(tabEntries);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int i) { onTabChanged(i); }
            @Override public void onTabReselect(int i) {}
        });

        closeButton.setOnClickListener(this::onCloseClick);

        gradeListView.setOnItemClickListener(this::onGradeItemClick);
        editionListView.setOnItemClickListener(this::onEditionItemClick);

        chapterAdapter.setOnItemClickLeveListener(new ChapterAdapter2.ChapterListener() {
            @Override public void onChapterClicked(int pos, String chapterId) {
                if (chapterList != null && chapterList.size() > 0) {
                    // Clicking a checked chapter unchecks it; otherwise it becomes the only checked one
                    if (chapterList.get(pos).isCheck()) {
                        chapterList.get(pos).setCheck(false);
                        chapterAdapter.notifyDataSetChanged();
                    } else {
                        io.reactivex.Observable.fromIterable(chapterList).subscribe(c -> c.setCheck(false));
                        chapterList.get(pos).setCheck(true);
                        if (selectListener != null) {
                            selectListener.onChapterSelected(gradeId, chapterList.get(pos).getId(), chapterList.get(pos).getName());
                        }
                        // A newly picked chapter invalidates any level list loaded for the
                        // previous one.
                        clearSelectionsFrom(3);
                        chapterAdapter.notifyDataSetChanged();
                    }
                }
                // Recorded even when the click only unchecked the chapter, so the last clicked id
                // is what gets submitted.
                selectedChapter = chapterId;
            }

            @Override public void onNameSelected(String title) {
                if (selectListener != null) {
                    // For example, chapter id 12 and title Unit 1 submit 12/Unit 1.
                    selectListener.onSelectionSubmitted(selectedChapter + "/" + title);
                }
                dismiss();
            }

            // Lets the chapter adapter pull the current levels; this is null before setLeveData
            // runs or after a later pick clears them.
            @Override public List<IncreaseBean.DataBean> getItems() {
                return (levelList != null) ? levelList : null;
            }
        });
    }

    /**
     * Values 0, 1 and 2 show the grade, edition and chapter views respectively and hide the other
     * two; any other value changes nothing.
     */
    public final void showStepVisibility(int step) {
        switch (step) {
            case 0: gradeListView.setVisibility(VISIBLE); editionListView.setVisibility(GONE); recyclerView.setVisibility(GONE); break;
            case 1: gradeListView.setVisibility(GONE); editionListView.setVisibility(VISIBLE); recyclerView.setVisibility(GONE); break;
            case 2: gradeListView.setVisibility(GONE); editionListView.setVisibility(GONE); recyclerView.setVisibility(VISIBLE); break;
        }
    }

    private void onCloseClick(View view) { dismiss(); }

    private void onGradeItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unchecks every grade, then checks the tapped one, so exactly one grade is marked.
        io.reactivex.Observable.fromIterable(gradeList).subscribe(c -> c.setCheck(false));
        gradeList.get(position).setCheck(true);
        if (selectListener != null) {
            gradeId = gradeList.get(position).getId();
            selectListener.onGradeSelected(gradeList.get(position).getId(), gradeList.get(position).getName());
        }
        gradeAdapter.notifyDataSetChanged();
        // A new grade drops editions, chapters and levels, so the later tabs refuse to open until
        // fresh data arrives.
        clearSelectionsFrom(1);
        // Moves the tab bar to the edition step; the edition list itself becomes visible when
        // setEditionData runs.
        tabLayout.setCurrentTab(1);
    }

    private void onEditionItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same single-check pattern as the grade list.
        io.reactivex.Observable.fromIterable(editionList).subscribe(c -> c.setCheck(false));
        editionList.get(position).setCheck(true);
        if (selectListener != null) {
            selectListener.onEditionSelected(gradeId, editionList.get(position).getId(), editionList.get(position).getName());
        }
        editionAdapter.notifyDataSetChanged();
        // Drops the chapters and levels of the previous edition before moving to the chapter tab.
        clearSelectionsFrom(2);
        tabLayout.setCurrentTab(2);
    }

    // A tab can only be opened once the data of the previous steps has been loaded
    public final void onTabChanged(int position) {
        // For example, tapping tab 2 with editions loaded but no chapters shows a toast and falls
        // back to tab 1; tab 0 passes without checks.
        switch (position) {
            case 1:
                if (editionList == null || editionList.isEmpty()) {
                    ToastUtils.showShort("请选择学期");
                    tabLayout.setCurrentTab(0);
                    return;
                }
                break;
            case 2:
                if (editionList == null || editionList.isEmpty()) {
                    ToastUtils.showShort("请选择学期");
                    tabLayout.setCurrentTab(0);
                    return;
                } else if (chapterList == null || chapterList.isEmpty()) {
                    ToastUtils.showShort("请选择版本");
                    tabLayout.setCurrentTab(1);
                    return;
                }
                break;
        }
        // Reached only for tab 0 or once the checks above pass.
        showStepVisibility(position);
    }

    // Drops the data of the given step and of all steps after it
    public final void clearSelectionsFrom(int step) {
        // Numbered from 1 here, where 1 means edition, 2 chapter and 3 level, unlike the 0-based
        // tab indexes.
        switch (step) {
            case 1: clearEditions(); clearChapters(); clearLevels(); break;
            case 2: clearChapters(); clearLevels(); break;
            case 3: clearLevels(); break;
        }
    }

    /**
     * Each clear empties the list object itself, which is the same instance the setter received,
     * and then nulls the field.
     */
    public final void clearChapters() { if (chapterList != null) { chapterList.clear(); chapterList = null; } }
    public final void clearLevels() { if (levelList != null) { levelList.clear(); levelList = null; } }
    public final void clearEditions() { if (editionList != null) { editionList.clear(); editionList = null; } }

    public void setCurrentTab(int index) { tabLayout.setCurrentTab(index); }
    /**
     * Each setter keeps the given list by reference, hands it to its adapter and shows its step
     * without changing the selected tab.
     */
    public void setEditionData(List<SetEditionGradeBean.DataBean> list) { editionList = list; editionAdapter.setData(list); showStepVisibility(1); }
    public void setBooksBean(List<SubjectBasicBooksBean.DataBean.ChaptersBean> list) { chapterList = list; chapterAdapter.setData(list); showStepVisibility(2); }
    /**
     * Levels have no view of their own; they are read through the chapter adapter's getItems, so
     * only that adapter is refreshed.
     */
    public void setLeveData(List<IncreaseBean.DataBean> list) { levelList = list; chapterAdapter.notifyDataSetChanged(); }

    /**
     * The edition, chapter and level data for the next step come in through the public setters,
     * not as return values of these callbacks.
     */
    public interface UpLoadSelectListener {
        void onGradeSelected(String gradeId, String gradeName);
        void onEditionSelected(String gradeId, String editionId, String editionName);
        void onChapterSelected(String gradeId, String chapterId, String chapterName);
        void onSelectionSubmitted(String currentChapter);
    }
}
