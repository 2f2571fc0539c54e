/*
 * Reports app enter and leave events to the server through ApiService, but only while a token is
 * stored in the user preferences. The four lifecycle hooks each pass a fixed action name to
 * reportEnter or reportLeave. An enter call sets ReportState's reporting flag until one of its
 * callbacks runs, so enter requests that overlap are dropped. A response with code 0 stores a log
 * id in ReportState, and leave requests send that stored id along with the action.
 */
package app.util;

import com.blankj.utilcode.util.StringUtils;
import com.pelratix.student.bean.logid.ErrorBean;
import com.pelratix.student.bean.logid.Logid;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.userdata.UserSession;

public class AppLogReporter {

    public static void onStartup() {
        reportEnter("startup");
    }

    public static void onResume() {
        reportEnter("resume");
    }

    public static void onEnterBackground() {
        reportLeave("background");
    }

    public static void onQuit() {
        reportLeave("quit");
    }

    public static void reportEnter(String action) {
        LogUtils.log("---111tongyiEnter = " + action);
        // A missing or empty token counts as logged out, and nothing is sent.
        if (StringUtils.isEmpty(UserSession.getUserPrefs().getString("token"))) {
            return;
        }
        // Skips this call while an earlier enter request has not yet reached either callback.
        if (ReportState.isReporting()) {
            return;
        }

        ReportState.setReporting(true);
        RetrofitClient.getInstance().subscribe(
                RetrofitClient.getInstance().createService(ApiService.class).enter(action),
                new ResponseCallback<Logid>() {
                    @Override
                    public void onSuccess(Logid response) {
                        // Both callbacks clear the flag; if neither cleared it, every later enter
                        // call would return early at the check above.
                        ReportState.setReporting(false);
                        if (response.getCode() == 0) {
                            ReportState.setLogId(response.getLog_id());
                        }
                    }

                    @Override
                    public void onError(String string) {
                        LogUtils.log("----11tongyiEnter = " + string);
                        ReportState.setReporting(false);
                    }
                });
    }

    public static void reportLeave(String action) {
        LogUtils.log("---111tongyiLeave = " + action);
        if (StringUtils.isEmpty(UserSession.getUserPrefs().getString("token"))) {
            return;
        }
        // The log id is read when the call is made, so it is the one stored by the most recent
        // successful enter response.
        RetrofitClient.getInstance().subscribe(
                RetrofitClient.getInstance().createService(ApiService.class).leave(ReportState.getLogId(), action),
                new ResponseCallback<ErrorBean>() {
                    @Override
                    public void onSuccess(ErrorBean response) {
                    }

                    @Override
                    public void onError(String string) {
                        LogUtils.log("----tongyiEnter = " + string);
                    }
                });
    }
}
