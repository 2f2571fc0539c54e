/*
 * Lists a class's members with a text filter and a letter side bar. initView reads the group,
 * class and plate ids and a search flag from the extras, then wires the adapter, the side bar and
 * the search box. initData asks the presenter for the members. They arrive in showClassMembers and
 * are kept in members as the source that filter works from. Each keystroke runs filter, which
 * pushes either the whole list or the matching subset to the adapter. Tapping a row opens the
 * record search when the flag is set, and the member's profile otherwise.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.ClassMembersBean;

import ui.classmembers.ClassMembersAdapter;
import app.presenter.ClassMembersPresenter;
import app.ui.binding.SearchLetterBinding;
import app.util.PinyinUtil;
import app.view.callback.AllStudentView;
import app.widget.decoration.ItemDividerDecoration;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

//按班级成员查找
public class AllStudentActivity extends BaseActivity<ClassMembersPresenter, AllStudentView> implements AllStudentView {
    public SearchLetterBinding binding;
    public List<ClassMembersBean.DataBean> members;
    public ClassMembersAdapter adapter;
    public String classId;
    public String gid;
    public String plateId;

    /**
     * Static entry point used by the text watcher; it only forwards to filter on the given
     * activity.
     */
    public static void search(AllStudentActivity activity, String filterStr) {
        activity.filter(filterStr);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    private void scrollToSection(LinearLayoutManager manager, int selectPos, String selectStr) {
        // Only the first character of the chosen side-bar string is used as the section key. When
        // the adapter returns -1, because no member falls under that letter, the list scrolls to
        // the top.
        int positionForSection = adapter.getPositionForSection(selectStr.charAt(0));
        if (positionForSection != -1) {
            manager.scrollToPositionWithOffset(positionForSection, 0);
        } else {
            manager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Set from the "isSearch" extra; it decides both the title and where a row click leads.
     */
    public boolean searching;

    private void onItemClick(int position, String toUser, String toRealName) {
        // Record search needs only the group id and the tapped user, while the profile screen also
        // takes the class and plate ids.
        if(searching){
            SearchRecordActivity.launch(gid, toUser);
        }else{
            PersonalDataActivity.start(classId, toUser, gid, plateId);
        }
    }

    /**
     * 启动页面
     * @param gid      gid
     * @param classId  班级id
     * @param plateId  plateId
     * @param isSearch 是否记录查询
     */
    public static void start(String gid, String classId, String plateId, boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putString("jpush_gid", gid);
        bundle.putString("class_id", classId);
        bundle.putString("plate_id", plateId);
        bundle.putBoolean("isSearch", isSearch);
        ActivityUtils.startActivity(bundle, AllStudentActivity.class);
    }

    @Override
    public ClassMembersPresenter createPresenter() {
        return new ClassMembersPresenter(this);
    }

    public final void filter(String filterStr) {
        List<ClassMembersBean.DataBean> filterDateList = new ArrayList<>();
        // When StringUtils.isEmpty(filterStr) holds, the full members list object itself is shown again, not a
        // copy.
        if (StringUtils.isEmpty(filterStr)) {
            filterDateList = members;
        } else if (members != null) {
            filterDateList.clear();
            for (ClassMembersBean.DataBean sortModel : members) {
                String value = sortModel.getRealname();
                // A member matches when the typed text occurs anywhere in the real name, or when
                // the name's pinyin starts with it as returned, lower-cased or upper-cased. If
                // toPinyin gave "ZhangSan", then "Zh", "zh" and "ZH" would each match, through the
                // three checks in turn.
                if (value.indexOf(filterStr) != -1 || PinyinUtil.toPinyin(value).startsWith(filterStr)
                        || PinyinUtil.toPinyin(value).toLowerCase().startsWith(filterStr)
                        || PinyinUtil.toPinyin(value).toUpperCase().startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        adapter.setData(filterDateList);
    }

    @Override
    public View getContentView() {
        binding = SearchLetterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadClassMembers(classId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            // These keys must match the ones start writes, and getExtras() is assumed non-null.
            gid = getIntent().getExtras().getString("jpush_gid");
            classId = getIntent().getExtras().getString("class_id");
            plateId = getIntent().getExtras().getString("plate_id");
            // Defaults to false when the key is absent, which gives the plain member-list mode.
            searching = getIntent().getExtras().getBoolean("isSearch", false);
        }

        binding.includedTitle.title.setText(searching ? "按班级成员查找" : "全体成员");
        binding.includedTitle.backButton.setOnClickListener(this::goBack);
        adapter = new ClassMembersAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.listView.setLayoutManager(manager);
        binding.listView.addItemDecoration(new ItemDividerDecoration(this, DividerItemDecoration.VERTICAL));
        binding.listView.setAdapter(adapter);
        // The callback captures the same manager the list uses, so scrolling acts on the visible
        // list.
        binding.sideBar.setOnStrSelectCallBack((selectPos, selectStr) -> scrollToSection(manager, selectPos, selectStr));

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change while typing, not only once editing ends.
                search(AllStudentActivity.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void showClassMembers(List<ClassMembersBean.DataBean> dataBeans) {
        // Keeping this list is what lets filter restore the full list when the query is cleared.
        this.members = dataBeans;
        adapter.setData(dataBeans);
    }
}
