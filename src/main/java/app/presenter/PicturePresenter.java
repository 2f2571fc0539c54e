package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.PictureBean;

import e.b.a.a.x;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import e.m.b.a_2.a_3;
import app.view.ClassFileView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class PicturePresenter extends BasePresenter<ClassFileView> implements Presenter {
    public RetrofitClient retrofitManager;
    public Activity activity;

    public PicturePresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    /**
     * isSelect is not sent to the server; it is only passed through to showPictures, and a retry
     * keeps it.
     */
    public void loadPicture(String courseId, String classId, String url, boolean isSelect) {
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).getClassFiles(courseId, classId, url), new ResponseCallback<PictureBean>() {
            @Override
            public void onSuccess(PictureBean data) {
                // Only code 0 shows pictures; any other code sends the server message to x.p.
                if (data.getCode() == 0) {
                    view.showPictures(data.getData(), isSelect);
                } else {
                    x.p(data.getMsg());
                }
                view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoadView();
                // Retry reruns loadPicture with all four original arguments.
                new a_3(activity).d(null, "网络不太好， 请重试", () -> retry(courseId, classId, url, isSelect)).J();
            }

            private void retry(String courseId, String classId, String url, boolean isSelect) {
                loadPicture(courseId, classId, url, isSelect);
            }
        });
    }
}
