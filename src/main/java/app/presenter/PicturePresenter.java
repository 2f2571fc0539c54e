/*
 * Fetches classroom files for a course, class and URL and shows them in a ClassFileView. It wraps
 * the request in a loading view and offers a retry dialog on network failure.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.PictureBean;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import com.lxj.xpopup.XPopup;
import app.view.callback.ClassFileView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class PicturePresenter extends BasePresenter<ClassFileView> {
    public RetrofitClient retrofitManager;
    public Activity activity;

    public PicturePresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    /**
     * isSelect is not sent to the server; it is only carried through to showPictures and kept for
     * retries.
     */
    public void loadPicture(String courseId, String classId, String url, boolean isSelect) {
        // Requires an attached view, since this call has no null check.
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).classRoomFile(courseId, classId, url), new ResponseCallback<PictureBean>() {
            @Override
            public void onSuccess(PictureBean data) {
                // Only code 0 shows pictures; any other code sends the server message to ToastUtils.showShort.
                if (data.getCode() == 0) {
                    if (view != null) view.showPictures(data.getData(), isSelect);
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Retry reruns loadPicture with all four arguments unchanged, so a retried load
                // passes the same isSelect flag to showPictures.
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(courseId, classId, url, isSelect)).show();
            }

            private void retry(String courseId, String classId, String url, boolean isSelect) {
                loadPicture(courseId, classId, url, isSelect);
            }
        });
    }
}
