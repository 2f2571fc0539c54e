/*
 * Shows the user's profile and a menu of shortcuts, reading all of its values from stored user
 * preferences. createView inflates the binding, initView wires pull-to-refresh and click handling,
 * and loadData fills the name, member ID, avatar, notice and eye-mode icon. A refresh just reruns
 * loadData. Taps in onClick open other screens, start a scan, dismiss the notice for good, or flip
 * eye mode, which is saved, shown on the icon and passed to the host activity. The eyeOpen field
 * carries the eye-mode state between loadData and onClick.
 */
package app.growup.view;

import android.os.Bundle;
import android.view.View;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.pelratix.student.MainActivity;
import com.pelratix.student.R;
import com.pelratix.student.activity.ExchangeActivity;
import com.pelratix.student.activity.ExchangeRecordActivity;
import com.pelratix.student.activity.FeedBackActivity;
import com.pelratix.student.activity.HelpCenterActivity;
import com.pelratix.student.activity.MyPermissionActivity;
import com.pelratix.student.activity.SpecialCoursePurchasedActivity;
import com.pelratix.student.activity.UserInfoActivity;
import com.pelratix.student.activity.learning.LearningSectionActivity;
import com.pelratix.student.activity.setting.SettingActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.userdata.UserSession;
import app.base.BaseMvpFragment;
import app.ui.binding.ProfileBinding2;

public class MeFragment extends BaseMvpFragment {
    
    public ProfileBinding2 binding;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View createView() {
        binding = ProfileBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        binding.nameText.setText(UserSession.getUserPrefs().getString("plate_name"));
        // The notice stays hidden once the fragment_me flag is true, which the infoText tap
        // stores, so a dismissal survives later loads.
        binding.infoText.setVisibility(UserSession.getPrefs("fragment_me").getBoolean("fragment_me") ? View.GONE : View.VISIBLE);
        UserSession.showUserName(binding.statusText);

        binding.countText.setText("ID：" + UserSession.getUserPrefs().getString("member_id"));
        com.bumptech.glide.Glide.with(this).load(UserSession.getUserPrefs().getString("user_photo")).placeholder(2131231025).into(binding.avatar);

        binding.icon.setImageResource(UserSession.getPrefs("eye_mode").getBoolean("eye_mode") ? 2131231074 : 2131231072);
        // Seeds eyeOpen from the same stored flag as the icon, so the first toggle in onClick
        // flips from the saved state.
        eyeOpen = UserSession.getPrefs("eye_mode").getBoolean("eye_mode");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSwipeEnabled(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Registers these views for click handling; a new menu entry needs adding here as well as
        // a matching case in onClick.
        setClickListeners(binding.headerLayout, binding.menuItemTen, binding.menuItemFive, binding.menuItemTwo, binding.menuItemThree, binding.menuItemEight, binding.menuItemNine, binding.menuItemOne, binding.icon, binding.menuItemFour, binding.menuItemSix, binding.menuItemSeven, binding.infoText);

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
        // Ends the refresh indicator with a 500 ms delay after loadData has set the views.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerLayout:
                ActivityUtils.startActivity(UserInfoActivity.class);
                break;
            case R.id.menuItemFive: //学习专区
                ActivityUtils.startActivity(LearningSectionActivity.class);
                break;
            case R.id.menuItemTwo://特色课程
                ActivityUtils.startActivity(SpecialCoursePurchasedActivity.class);
                break;
            case R.id.menuItemThee://兑换中心
                ActivityUtils.startActivity(ExchangeActivity.class);
                break;
            case R.id.menuItemEight://兑换记录
                ActivityUtils.startActivity(ExchangeRecordActivity.class);
                break;
            case R.id.menuItemNine://意见反馈
                ActivityUtils.startActivity(FeedBackActivity.class);
                break;
            case R.id.menuItemOne://我的权限
                ActivityUtils.startActivity(MyPermissionActivity.class);
                break;
            case R.id.icon_215://切换护眼模式
                // Flips the state, persists it so loadData restores it, updates the icon, then
                // tells the host; the cast requires this fragment to sit inside MainActivity.
                eyeOpen = !eyeOpen;
                UserSession.getPrefs("eye_mode").put("eye_mode", eyeOpen);
                binding.icon.setImageResource(eyeOpen ? 2131231074 : 2131231072);
                if (eyeOpen) {
                    ((MainActivity) getActivity()).openEye();
                } else {
                    ((MainActivity) getActivity()).closeEye();
                }
                break;
            case R.id.menuItemFour://帮助中心
                ActivityUtils.startActivity(HelpCenterActivity.class);
                break;
            case R.id.menuItemSix://设置页
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.menuItemSeven://扫码
                // Launched through the host activity, so the scan result with request code 6 comes
                // back to that activity's result handling, not to this fragment.
                ActivityUtils.startActivityForResult(getActivity(), CaptureActivity.class, 6);
                break;
            case R.id.infoText://不再显示
                UserSession.getPrefs("fragment_me").put("fragment_me", true);
                binding.infoText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Holds its default until loadData reads the stored eye mode.
     */
    public boolean eyeOpen = false;

}
