/*
 * Drives the add-class screen: it looks up a class by name and joins a class by invite code
 * through the API service, reporting to an AddClassView. Each request shows the view's loading
 * state, subscribes a callback, and dismisses the loading state when either a reply or a failure
 * arrives. A failed request offers a confirm dialog whose action reruns the same method with the
 * same argument. A reply with a non-zero code shows its message as a short toast instead of
 * reaching the view.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.AddClassBean;

import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.AddClassView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class ClassPresenter extends BasePresenter<AddClassView> {

    /**
     * Only used as the context for the retry dialog.
     */
    public Activity activity ;

    public RetrofitClient apiManager ;
    public ClassPresenter(Activity activity){
        this.activity = activity ;
        apiManager = RetrofitClient.getInstance() ;
    }

    /**
     * 获取班级
     */
    public void addClass(String className){
        // Not null-checked, unlike the calls in the callbacks, so a view must be attached before
        // addClass is called.
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).classInfo(className),
                new ResponseCallback<AddClassBean>() {
                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();

                        // The retry calls addClass afresh, which shows the loading view again and
                        // sends a new request. There is no limit, so every failure brings another
                        // prompt.
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(className)).show() ;
                    }

                    private void retry(String className) {
                        addClass(className);
                    }

                    @Override
                    public void onSuccess(AddClassBean d) {
                        // Code 0 means the lookup succeeded and its data goes to showClassInfo.
                        // The dismissLoadView below runs on both branches.
                        if(d.getCode() == 0){
                            if (view != null) view.showClassInfo(d.getData());
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if (view != null) view.dismissLoadView();
                    }
                });
    }


    /**
     * 加入班级
     */
    public void joinClass(String inviteCode){
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).joinClassroom(inviteCode),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();

                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(inviteCode)).show() ;
                    }

                    private void retry(String inviteCode) {
                        joinClass(inviteCode);
                    }

                    @Override
                    public void onSuccess(BaseResponse d) {
                        if(d.getCode() == 0){
                            if (view != null) view.onJoinClassSuccess();
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if (view != null) view.dismissLoadView();
                    }
                });
    }

}
