/*
 * Stores the logged-in user's profile in the "user" preference file and reads it back for
 * auto-login and name display. saveUser writes the fields after a login response. loginIfNeeded
 * later looks for token, user_id or member_id, signs into JMessage with the saved credentials, and
 * then routes to the section screen or the main screen depending on plate_id. The name helpers
 * call setText in sequence, so the last non-empty candidate wins.
 */
package app.userdata;

import android.content.Context;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.pelratix.student.MainActivity;
import com.pelratix.student.activity.learning.LearningSectionActivity;
import com.pelratix.student.activity.login.LoginActivity;
import com.pelratix.student.bean.login.LoginBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import app.util.AppLogReporter;
import app.util.HomeworkCache;
import app.util.ListCache;
import app.util.LogUtils;

import java.util.HashMap;

public class UserSession {
    public static SPUtils getUserPrefs() {
        return getPrefs("user");
    }

    public static SPUtils getPrefs(String name) {
        return SPUtils.getInstance(name);
    }



    /**
     * One non-empty key is enough to count as logged in; SPUtils.getString returns an empty string
     * for a missing key, which StringUtils.isEmpty treats as absent.
     */
    public static void loginIfNeeded() {
        if (!StringUtils.isEmpty(UserSession.getUserPrefs().getString("token"))
                || !StringUtils.isEmpty(UserSession.getUserPrefs().getString("user_id"))
                || !StringUtils.isEmpty(UserSession.getUserPrefs().getString("member_id"))) {


            String user_name = getUserPrefs().getString("Juser_user_name");
            String user_pwd = getUserPrefs().getString("Juser_user_pwd");
            LogUtils.print("---user_name = " + user_name);
            // gotResult does not check the result code i, so the startup report and the navigation
            // below run after success and failure alike.
            JMessageClient.login(user_name, user_pwd, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    LogUtils.print("---i = " + i);
                    LogUtils.print("---s = " + s);
                    AppLogReporter.onStartup();
                    // Only a plate_id other than "0" is cached, as JSON under PLATE_ID, e.g. "12"
                    // becomes {"value":"12"}; an unset plate_id is "" and is cached too.
                    if (!getUserPrefs().getString("plate_id").equals("0")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("value", getUserPrefs().getString("plate_id"));
                        HomeworkCache.putValue("PLATE_ID", GsonUtils.toJson(map));
                    }

                    // "0" opens LearningSectionActivity; any other value, including an empty one,
                    // opens MainActivity.
                    if (getUserPrefs().getString("plate_id").equals("0")) {
                        ActivityUtils.startActivity(LearningSectionActivity.class);
                    } else {
                        ActivityUtils.startActivity(MainActivity.class);
                    }

                    // Finishing LoginActivity after starting the next screen means Back does not
                    // return to the login screen.
                    ActivityUtils.finishActivity(LoginActivity.class);
                }
            });

        }

    }



    /**
     * A null user is ignored. Keys are overwritten one by one and nothing is cleared first, so
     * when the new user has no school_id list, the previously cached list remains.
     */
    public static void saveUser(Context context,LoginBean.DataBean user) {
        if (user != null) {

            getUserPrefs().put("token", user.getToken());
            getUserPrefs().put("user_id", user.getUser_id());
            getUserPrefs().put("member_id", user.getMember_id());
            getUserPrefs().put("user_real_name", user.getRealname());
            getUserPrefs().put("user_name", user.getNickname());
            getUserPrefs().put("user_sex", user.getSex());
            getUserPrefs().put("user_photo", user.getPhoto());
            getUserPrefs().put("plate_id", user.getPlate_id());
            getUserPrefs().put("school", user.getSchool());
            getUserPrefs().put("plate_name", user.getPlate_name());
            getUserPrefs().put("grade_id", user.getGrade_id());
            getUserPrefs().put("phone_no", user.getPhone_no());
            getUserPrefs().put("phone_bind", user.getPhone_bind());
            // getJuser() must be non-null here, otherwise the method throws with the earlier keys
            // already written.
            getUserPrefs().put("Juser_user_name", user.getJuser().getUsername());
            getUserPrefs().put("Juser_user_pwd", user.getJuser().getUserpwd());
            if (user.getSchool_id() != null && user.getSchool_id().size() > 0) {
                ListCache.putCacheList(context, "school_id", user.getSchool_id());
            }

        }
    }





    /**
     * Later non-empty values override earlier ones, so the priority is user_real_name, then
     * user_name, then member_id; when all are empty the TextView keeps its text.
     */
    public static void showUserName(TextView nameView) {
        if (!StringUtils.isEmpty(getUserPrefs().getString("member_id"))) {
            nameView.setText(getUserPrefs().getString("member_id"));
        }
        if (!StringUtils.isEmpty(getUserPrefs().getString("user_name"))) {
            nameView.setText(getUserPrefs().getString("user_name"));
        }
        if (!StringUtils.isEmpty(getUserPrefs().getString("user_real_name"))) {
            nameView.setText(getUserPrefs().getString("user_real_name"));
        }
    }

    /**
     * The order is the reverse of showUserName: displayId beats displayName, which beats realName,
     * e.g. ("", "nick", "real") shows "nick".
     */
    public static void showDisplayName(TextView nameView, String displayId, String displayName, String realName) {
        if (!StringUtils.isEmpty(realName)) {
            nameView.setText(realName);
        }
        if (!StringUtils.isEmpty(displayName)) {
            nameView.setText(displayName);
        }
        if (!StringUtils.isEmpty(displayId)) {
            nameView.setText(displayId);
        }
    }
}
