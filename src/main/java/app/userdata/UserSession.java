package app.userdata;

import android.content.Context;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.pelratix.student.MainActivity;
import com.pelratix.student.activity.learning.LearningSectionActivity;
import com.pelratix.student.activity.login.LoginActivity;
import com.pelratix.student.bean.login.LoginBean;

import e.b.a.a.a_2;
import e.b.a.a.i_2;
import e.b.a.a.q_2;
import e.b.a.a.t;

import app.util.AppLogReporter;
import app.util.HomeworkCache;
import app.util.ListCache;
import app.util.LogUtils;

import java.util.HashMap;

/**
 * Static helpers over the "user" preferences, which hold the logged-in account.
 */
public class UserSession {
    public static q_2 getUserPrefs() {
        return getPrefs("user");
    }

    public static q_2 getPrefs(String name) {
        return q_2.f(name);
    }



    public static void loginIfNeeded() {
        // One passing key out of token, user_id and member_id is enough. All three are not
        // required.
        if (!t.b(UserSession.getUserPrefs().l("token"))
                || !t.b(UserSession.getUserPrefs().l("user_id"))
                || !t.b(UserSession.getUserPrefs().l("member_id"))) {


            String user_name = getUserPrefs().l("Juser_user_name");
            String user_pwd = getUserPrefs().l("Juser_user_pwd");
            LogUtils.print("---user_name = " + user_name);
            // Logs in with the chat user name and password that saveUser stored.
            JMessageClient.login(user_name, user_pwd, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    // The result code is only logged. The steps below run whatever it is.
                    LogUtils.print("---i = " + i);
                    LogUtils.print("---s = " + s);
                    AppLogReporter.onStartup();
                    // A plate_id of "0" skips caching and goes to LearningSectionActivity. Any
                    // other id is cached under PLATE_ID as {"value": id} before MainActivity.
                    if (!getUserPrefs().l("plate_id").equals("0")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("value", getUserPrefs().l("plate_id"));
                        HomeworkCache.putValue("PLATE_ID", i_2.i(map));
                    }

                    if (getUserPrefs().l("plate_id").equals("0")) {
                        a_2.m(LearningSectionActivity.class);
                    } else {
                        a_2.m(MainActivity.class);
                    }

                    a_2.c(LoginActivity.class);
                }
            });

        }

    }



    /**
     * A null user is ignored. The keys written here are the ones read back by loginIfNeeded and
     * showUserName.
     */
    public static void saveUser(Context context,LoginBean.DataBean user) {
        if (user != null) {

            getUserPrefs().s("token", user.getToken());
            getUserPrefs().s("user_id", user.getUser_id());
            getUserPrefs().s("member_id", user.getMember_id());
            getUserPrefs().s("user_real_name", user.getRealname());
            getUserPrefs().s("user_name", user.getNickname());
            getUserPrefs().s("user_sex", user.getSex());
            getUserPrefs().s("user_photo", user.getPhoto());
            getUserPrefs().s("plate_id", user.getPlate_id());
            getUserPrefs().s("school", user.getSchool());
            getUserPrefs().s("plate_name", user.getPlate_name());
            getUserPrefs().s("grade_id", user.getGrade_id());
            getUserPrefs().s("phone_no", user.getPhone_no());
            getUserPrefs().s("phone_bind", user.getPhone_bind());
            getUserPrefs().s("Juser_user_name", user.getJuser().getUsername());
            getUserPrefs().s("Juser_user_pwd", user.getJuser().getUserpwd());
            // school_id is written only when non-empty. Otherwise whatever is already cached is
            // left untouched.
            if (user.getSchool_id() != null && user.getSchool_id().size() > 0) {
                ListCache.putCacheList(context, "school_id", user.getSchool_id());
            }

        }
    }





    /**
     * Later checks overwrite earlier ones, so the order is real name, then nickname, then
     * member_id. If none passes, the text is unchanged.
     */
    public static void showUserName(TextView nameView) {
        if (!t.b(getUserPrefs().l("member_id"))) {
            nameView.setText(getUserPrefs().l("member_id"));
        }
        if (!t.b(getUserPrefs().l("user_name"))) {
            nameView.setText(getUserPrefs().l("user_name"));
        }
        if (!t.b(getUserPrefs().l("user_real_name"))) {
            nameView.setText(getUserPrefs().l("user_real_name"));
        }
    }

    /**
     * This is the reverse of showUserName: displayId wins over displayName, and displayName over
     * realName.
     */
    public static void showDisplayName(TextView nameView, String displayId, String displayName, String realName) {
        if (!t.b(realName)) {
            nameView.setText(realName);
        }
        if (!t.b(displayName)) {
            nameView.setText(displayName);
        }
        if (!t.b(displayId)) {
            nameView.setText(displayId);
        }
    }
}
