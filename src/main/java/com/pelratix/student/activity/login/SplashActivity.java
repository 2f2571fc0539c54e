/*
 * Portrait launch screen. After 1.5 seconds it routes to login, section choice or the main screen
 * based on stored user data, then finishes itself. Implementing CancelAdapt excludes it from
 * AutoSize screen adaptation.
 */
package com.pelratix.student.activity.login;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.pelratix.student.MainActivity;
import com.pelratix.student.R;
import com.pelratix.student.activity.learning.LearningSectionActivity;

import app.userdata.UserSession;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 项目的启动页面！
 */
public class SplashActivity extends Activity implements CancelAdapt {

    /**
     * Kept so that onDestroy can drop the pending navigation.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
        handler = new Handler();
        handler.postDelayed(this::navigateNext, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removing all callbacks stops navigateNext from running after the screen is gone, for
            // example when the user leaves within 1.5 s.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Login is required if any of token, user_id or member_id is empty. When all three are
     * present, a plate_id of "0" sends the user to choose a section, and any other value goes to
     * MainActivity.
     */
    private void navigateNext() {
        // 1. 判断是否登录！
        if (StringUtils.isEmpty(UserSession.getUserPrefs().getString("token")) ||
                StringUtils.isEmpty(UserSession.getUserPrefs().getString("user_id")) ||
                StringUtils.isEmpty(UserSession.getUserPrefs().getString("member_id"))) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            // 2.判断用户之前是否已经选择过板块
            if (UserSession.getUserPrefs().getString("plate_id").equals("0")) { // 没有选择过
                ActivityUtils.startActivity(LearningSectionActivity.class);
            } else { // 只能保证用户选择过，无法保证plate_id有效
                ActivityUtils.startActivity(MainActivity.class);
            }
        }

        // 销毁界面
        ActivityUtils.finishActivity(this);
    }
}
