/*
 * Shows the current school's name from a locally cached school list, and requests login data for
 * another school id. showSchoolName reads the list cached under "school_id" and matches it against
 * the "school" value in user preferences. fetchSchoolData calls switchingAccounts behind a shared
 * loading popup and, on code 0, saves the returned data and runs the session login step.
 * schoolList holds the result of the latest showSchoolName call.
 */
package app.ui.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelratix.student.R;
import com.pelratix.student.bean.login.LoginBean;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.dialog.LoadPopupManager;
import app.userdata.UserSession;
import app.util.ListCache;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class SchoolSelector {
    public RetrofitClient client;
    public Activity activity;
    public List<LoginBean.DataBean.SchoolIdBean> schoolList;

    public SchoolSelector(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void showSchoolName(TextView view) {
        schoolList = ListCache.getCacheList(activity, "school_id", LoginBean.DataBean.SchoolIdBean.class);

        // Each matching entry with a non-blank name overwrites the text, so with duplicate ids the
        // last match wins. If none match, the TextView keeps its earlier visibility and text.
        // Entries need a non-null id and name, since both are dereferenced.
        if (schoolList != null && schoolList.size() > 0) {
            String schoolId = UserSession.getUserPrefs().getString("school");
            for (LoginBean.DataBean.SchoolIdBean schoolIdBean : schoolList) {
                if (schoolIdBean.getId().equals(schoolId) && !TextUtils.isEmpty(schoolIdBean.getName().trim())) {
                    view.setVisibility(View.VISIBLE);
                    view.setText(schoolIdBean.getName());
                }
            }
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        // With fewer than two entries the compound drawables are left as they were, not cleared.
        if (schoolList!=null&&schoolList.size()>1) {
            //小于2的化不显示小箭头
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.gray_arrow_down, 0);
        }
    }

    public void fetchSchoolData(String schoolId) {
        LoadPopupManager.getInstance().show(activity);
        client.subscribe(client.createService(ApiService.class).switchingAccounts(schoolId),
                new ResponseCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        if (loginBean.getCode() == 0) {
                            saveLoginData(loginBean.getData());
                        } else {
                            ToastUtils.showShort(loginBean.getMsg());
                        }
                        // The popup is dismissed on both branches, after saving on success.
                        LoadPopupManager.getInstance().dismissDelayed();
                    }

                    @Override
                    public void onFailure(String message) {
                        LoadPopupManager.getInstance().dismissDelayed();
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试",
                                () -> retry(schoolId)).show();
                    }

                    private void retry(String schoolId){
                        fetchSchoolData(schoolId);
                    }
                });
    }

    public final void saveLoginData(LoginBean.DataBean data) {
        // The user is saved before loginIfNeeded runs, so that step sees the newly saved data.
        UserSession.saveUser(activity, data);
        UserSession.loginIfNeeded();
    }

}
