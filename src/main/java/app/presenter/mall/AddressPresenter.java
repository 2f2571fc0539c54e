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

import e.b.a.a.x;
import e.m.b.a_2.a_3;

/**
 * Presenter for the address list. It loads addresses, sets the default one and deletes by id.
 */
public class AddressPresenter extends BasePresenter<AddressView> implements Presenter {

    public RetrofitClient client;

    public Activity activity;

    public AddressPresenter(Activity activity){
        this.activity=activity;
        client=RetrofitClient.getInstance();
    }
    /**
     * A non-zero code passes the reply's msg to x.p. A failed request registers a retry callback
     * that repeats the same call. The loading view is dismissed on either path.
     */
    public void loadAddressList() {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).getUserAddresses(),new ResponseCallback<AddressBean>(){
            @Override
            public void onSuccess(AddressBean bean) {

                if(bean.getCode()==0){
                    view.showAddresses(bean.getData());
                }else {
                    x.p(bean.getMsg());
                }
                view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoadView();
                new a_3(activity)
                        .d(null,"网络不太好， 请重试",()-> retry()).J();
            }
            private void retry() {
                loadAddressList();
            }
        });
    }

    /**
     * Retry sends the same id again and shows the loading view again. On a non-zero code only the
     * reply's msg goes to x.p.
     */
    public void setDefaultAddress(String id) {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).activateAddress(id),new ResponseCallback<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse bean) {
                if(bean.getCode()==0){
                    view.hideLoading();
                }  else {
                    x.p(bean.getMsg());
                }
                view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoadView();
                new a_3(activity)
                        .d(null,"网络不太好， 请重试",()-> retry(id)).J();
            }
            private void retry(String id) {
                setDefaultAddress(id);
            }
        });
    }

    /**
     * Retry reuses the same id. The list is not reloaded here after a successful delete.
     */
    public void deleteAddress(String id) {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).deleteAddress(id),new ResponseCallback<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse bean) {
                if(bean.getCode()==0){
                    view.showLoading();
                }else {
                    x.p(bean.getMsg());
                }
                view.dismissLoadView();

            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoadView();
                new a_3(activity)
                        .d(null,"网络不太好， 请重试",()-> retry(id)).J();
            }
            private void retry(String id) {
                deleteAddress(id);
            }
        });
    }
}
