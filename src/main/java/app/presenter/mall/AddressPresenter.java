/*
 * Manages the user's address list with three requests: load the list (useraddress), mark one
 * default (activeaddress), and delete one (deladdress). Each method shows the loading view, sends
 * its request, and dismisses the loading view on every outcome. A non-zero code toasts the reply's
 * msg; a network failure offers a popup that reruns the same method with the same arguments.
 */
package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.AddressBean;

import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.AddressView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class AddressPresenter extends BasePresenter<AddressView> {

    public RetrofitClient client;

    public Activity activity;

    public AddressPresenter(Activity activity){
        this.activity=activity;
        client=RetrofitClient.getInstance();
    }
    /**
     * A non-zero code passes the reply's msg to ToastUtils.showShort. A failed request registers a retry callback
     * that repeats the same call. The loading view is dismissed on either path.
     */
    public void loadAddressList() {
        // The view must be attached at the call, since showLoadView is not null-checked; the
        // callbacks check for null because they may run after detach.
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).useraddress(),new ResponseCallback<AddressBean>(){
            @Override
            public void onSuccess(AddressBean bean) {

                if(bean.getCode()==0){
                    // Only a code-0 reply passes the address data on to showAddresses.
                    if (view != null) view.showAddresses(bean.getData());
                }else {
                    ToastUtils.showShort(bean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null,"网络不太好， 请重试",()-> retry()).show();
            }
            private void retry() {
                loadAddressList();
            }
        });
    }

    /**
     * Retry sends the same id again and shows the loading view again. On a non-zero code only the
     * reply's msg goes to ToastUtils.showShort.
     */
    public void setDefaultAddress(String id) {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).activeaddress(id),new ResponseCallback<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse bean) {
                if(bean.getCode()==0){
                    // On code 0 the view's hideLoading is called before the usual dismissLoadView.
                    if (view != null) view.hideLoading();
                }  else {
                    ToastUtils.showShort(bean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null,"网络不太好， 请重试",()-> retry(id)).show();
            }
            private void retry(String id) {
                setDefaultAddress(id);
            }
        });
    }

    /**
     * Sends the id to deladdress unchecked. On code 0 the view's showLoading is called;
     * dismissLoadView follows on both branches. A network failure offers a retry with the same id,
     * which shows the loading view again.
     */
    public void deleteAddress(String id) {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).deladdress(id),new ResponseCallback<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse bean) {
                if(bean.getCode()==0){
                    if (view != null) view.showLoading();
                }else {
                    ToastUtils.showShort(bean.getMsg());
                }
                if (view != null) view.dismissLoadView();

            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null,"网络不太好， 请重试",()-> retry(id)).show();
            }
            private void retry(String id) {
                deleteAddress(id);
            }
        });
    }
}
