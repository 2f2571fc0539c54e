/*
 * Drives the edition and book selection screen of an EditionBookView through three requests that
 * share one pattern. Each request shows the load view, subscribes through RetrofitClient, and on
 * code 0 calls one view method; any other code toasts the server message, and the load view is
 * dismissed last. On error, an XPopup confirm dialog reruns the same public method with the
 * captured arguments. submitEditionGrade alone checks its input before it shows anything.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.SetEditionGradeBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.EditionBookView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class EditionPresenter extends BasePresenter<EditionBookView> {

    public EditionPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }
    public Activity activity;
    public RetrofitClient requestManager;

    public void loadGradeBooks(String gradeId) {
        // The view must be attached before this call, since showLoadView runs before any null
        // check.
        view.showLoadView();
        // Only gradeId is sent (setEditionGrade), and on code 0 getData() goes to setGradeBook.
        requestManager.subscribe(requestManager.createService(ApiService.class).setEditionGrade(gradeId),new ResponseCallback<SetEditionGradeBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(gradeId)).show();
            }

            @Override
            public void onSuccess(SetEditionGradeBean data) {
                if (data.getCode() == 0) view.setGradeBook(data.getData());
                else ToastUtils.showShort(data.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(String gradeId) {
                loadGradeBooks(gradeId);
            }
        });
    }

    /**
     * When StringUtils.isEmpty(grade) holds, nothing is requested and the load view is never shown. edition is not
     * checked.
     */
    public void submitEditionGrade(String edition, String grade) {
        if(StringUtils.isEmpty(grade)) { ToastUtils.showShort("请先选择学期"); return;}
        // The load view is shown only after the grade check passes.
        view.showLoadView();
        // This sends getEditionsBooks. A retry passes through the StringUtils.isEmpty check again.
        requestManager.subscribe(requestManager.createService(ApiService.class).setEditionBooks(edition, grade),new ResponseCallback<SetEditionGradeBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(edition,grade)).show();
            }

            @Override
            public void onSuccess(SetEditionGradeBean data) {
                // This result has the same bean type as loadGradeBooks, but code 0 sends it to
                // setEditionBook instead.
                if (data.getCode() == 0) view.setEditionBook(data.getData());
                else ToastUtils.showShort(data.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(String edition,String grade) {
                submitEditionGrade(edition,grade);
            }
        });
    }

    /**
     * All three ids go to confirmBasicBooks in the order edition, grade, subjectId.
     */
    public void loadSubjectBooks(String edition,String grade,String subjectId) {
        view.showLoadView();
        // The response is a plain BaseResponse, so success carries no payload to the view.
        requestManager.subscribe(requestManager.createService(ApiService.class).confirmBasicBooks(edition,grade,subjectId),new ResponseCallback<BaseResponse>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(edition,grade,subjectId)).show();
            }

            @Override
            public void onSuccess(BaseResponse data) {
                // Code 0 triggers setSubjectsBooksSuccess with no arguments; any other code, such
                // as 1, only toasts getMsg().
                if (data.getCode() == 0) view.setSubjectsBooksSuccess();
                else ToastUtils.showShort(data.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry(String edition,String grade,String subjectId) {
                loadSubjectBooks(edition,grade,subjectId);
            }
        });
    }
}
