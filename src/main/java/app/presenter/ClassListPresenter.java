/*
 * Loads two things for a ClassListView: the class list and the teacher's last message. Each method
 * subscribes its own ApiService call through the client fetched in the constructor and handles the
 * result on its own, so the two can be called in any order or together. Neither method shows or
 * dismisses a loading view. A code 0 response forwards the data to the view, any other code toasts
 * the server message, and a network error opens a confirm popup on activity whose confirm runs the
 * same method again.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.cls.ClassBean;
import com.pelratix.student.bean.cls.LastMsgBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.ClassListView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class ClassListPresenter extends BasePresenter<ClassListView> {
    public Activity activity;
    public RetrofitClient client;

    public ClassListPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    /**
     * No loading indicator is shown, so the only visible results are showClasses, a toast or the
     * retry popup.
     */
    public void loadClasses() {
        client.subscribe(
                client.createService(ApiService.class).classIndex(),
                new ResponseCallback<ClassBean>() {
                    @Override
                    public void onSuccess(ClassBean body) {
                        // Code 0 passes the classes to the view. Other codes only reach ToastUtils.showShort.
                        if (body.getCode() == 0)
                            view.showClasses(body.getData());
                        else
                            ToastUtils.showShort(body.getMsg());
                    }

                    @Override
                    public void onError(String message) {
                        // There is no loader to close here, so the popup is the only feedback; its
                        // confirm action calls retry.
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry())
                                .show();
                    }

                    // Sends a new classIndex request. The user can confirm the popup as many times
                    // as errors occur.
                    private void retry() {
                        loadClasses();
                    }
                });
    }

    /**
     * This request shares only client and view with loadClasses, so the two responses can arrive
     * in either order.
     */
    public void loadLastMessage() {
        client.subscribe(
                client.createService(ApiService.class).teacherLastMsg(),
                new ResponseCallback<LastMsgBean>() {
                    @Override
                    public void onSuccess(LastMsgBean body) {
                        // Handled like loadClasses: code 0 updates the view, and anything else
                        // goes to ToastUtils.showShort.
                        if (body.getCode() == 0)
                            view.showLastMessage(body.getData());
                        else
                            ToastUtils.showShort(body.getMsg());
                    }

                    @Override
                    public void onError(String message) {
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry())
                                .show();
                    }

                    // Reruns loadLastMessage with no arguments, because teacherLastMsg takes none.
                    private void retry() {
                        loadLastMessage();
                    }
                });
    }
}
