/*
 * A class settings screen: it shows the class name, a six-column grid of at most twelve members,
 * and entries to class features. The launch extras carry the name, the ids, and the QR and logo
 * URLs. initView stores them in fields that the click handlers later forward to other screens.
 * initData asks ClassMemberPresenter for the members, which come back through showMembers. A
 * rename goes from ClassNamePopup through updateClassName to the presenter, and onClassNameUpdated
 * applies the result.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.ClassMembersBean;
import com.pelratix.student.popup.ClassNamePopup;

import app.home.list.ClassMembersAdapter;
import app.presenter.ClassMemberPresenter;
import app.ui.binding.MainPageBinding;
import app.util.DensityUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.view.callback.ClassMemberView;
import app.widget.GridSpacingItemDecoration;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 班级设置
 */
public class ClassSetActivity extends BaseActivity<ClassMemberPresenter, ClassMemberView> implements ClassMemberView {

    public MainPageBinding binding;
    public String classId;
    public String jpushGid;
    public String plateId;
    public String logoUrl;
    public String className;
    public String qrUrl;
    public ClassMembersAdapter adapter;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Every tile opens PersonalDataActivity with the class-level ids plus the tapped member's
     * avatar URL.
     */
    private void openPersonalData(int position, String avatarUrl, String nickname) {
        PersonalDataActivity.start(classId, avatarUrl, jpushGid, plateId);
    }

    /**
     * Called back by ClassNamePopup with the entered name. The presenter gets the class id and
     * that name, and its answer arrives in onClassNameUpdated.
     */
    private void updateClassName(String name) {
        mPresenter.updateClassStatus(classId, name);
    }

    /**
     * The parameter order differs from the bundle order; only the keys matter, and they must match
     * initView.
     */
    public static void start(String className, String classId, String plateId, String qrUrl, String logoUrl, String jpushGid) {
        Bundle bundle = new Bundle();
        bundle.putString("class_name", className);
        bundle.putString("class_id", classId);
        bundle.putString("plate_id", plateId);
        bundle.putString("qr_url", qrUrl);
        bundle.putString("logo_url", logoUrl);
        bundle.putString("jpush_gid", jpushGid);
        ActivityUtils.startActivity(bundle, ClassSetActivity.class);
    }

    @Override
    public View getContentView() {
        binding = MainPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public ClassMemberPresenter createPresenter() {
        return new ClassMemberPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            className = getIntent().getExtras().getString("class_name");
            classId = getIntent().getExtras().getString("class_id");
            plateId = getIntent().getExtras().getString("plate_id");
            qrUrl = getIntent().getExtras().getString("qr_url");
            logoUrl = getIntent().getExtras().getString("logo_url");
            jpushGid = getIntent().getExtras().getString("jpush_gid");
        }
        addDebouncingViews(binding.fifthPanel, binding.secondPanel, binding.thirdPanel, binding.fourthPanel,
                binding.firstPanel, binding.titleText, binding.panelLayout, binding.contentLayout, binding.footerLayout);
        binding.toolbarBinding.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbarBinding.titleText.setText("班级设置");
        binding.valueText.setText(className);
        adapter = new ClassMembersAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Six columns; the spacing decoration below must use the same span count of 6.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, DensityUtils.dp2px(this, 15.0F), false));
        adapter.setOnItemClickListener(this::openPersonalData);
    }

    @Override
    public void initData() {
        // The members arrive asynchronously through showMembers.
        mPresenter.loadClassMembers(classId);
    }

    @Override
    public void showMembers(List<ClassMembersBean.DataBean> members) {
        // At most twelve tiles, two full rows of six, are shown. With 20 members, items 0 to 11
        // are added one by one; with 8 members, the whole list is handed to setData.
        adapter.clearItems();
        if (members.size() > 12) {
            for (int i = 0; i < 12; i++) {
                adapter.addItem(members.get(i));
            }
        } else {
            adapter.setData(members);
        }
    }

    @Override
    public void onClassNameUpdated(String result) {
        // The field is updated too, so a later tap on the class-code entry passes the new name to
        // ClassCodeActivity.
        className = result;
        binding.valueText.setText(result);
        ToastUtils.showShort("修改成功");
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297349:
                // Always opens with the fixed argument "2", whatever the class.
                SpecialCourseActivity.launch("2");
                break;
            case 2131297350:
                ClassFileActivity.launch(classId);
                break;
            case 2131297357:
                PictureActivity.start(classId);
                break;
            case 2131297358:
                CommentsActivity.start(plateId);
                break;
            case 2131297359:
                HomeworkActivity.startHomework(classId, plateId, true);
                break;
            case 2131297582:
                AllStudentActivity.start(jpushGid, classId, plateId, false);
                break;
            case 2131296991:
                ClassCodeActivity.newInstance(className, qrUrl, logoUrl);
                break;
            case 2131296992:
                // AutoSize recomputes the global density before the popup is built, so the popup
                // is sized under the same scaling as the screen.
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
                // The popup reports the chosen name to updateClassName.
                BasePopupView popupView = new ClassNamePopup(this, null, null, this::updateClassName);
                builder.asCustom(popupView);
                popupView.show();
                break;
            case 2131296993:
                ClassSearchActivity.newInstance(classId, jpushGid, plateId);
                break;
            default:
                break;
        }
    }
}
