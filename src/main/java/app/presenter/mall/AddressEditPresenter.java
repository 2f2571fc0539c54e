package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.AddressBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.ExchangeView;

import e.b.a.a.t;
import e.b.a.a.x;
import e.m.b.a_2.a_3;
import app.util.StringUtil;

/**
 * Presenter for saving a new or edited address under the given id.
 */
public class AddressEditPresenter extends BasePresenter<ExchangeView> implements Presenter {

    public RetrofitClient client;

    public Activity activity;

    public AddressEditPresenter(Activity activity){
            this.activity=activity;
            client=RetrofitClient.getInstance();
    }


    /**
     * Validation runs before any request. postno is the only field not checked with t.b, and the
     * phone must pass StringUtil.isPhoneNumber. Failing input only reaches x.p, with no loading
     * view and no request.
     */
    public void saveAddress(String id, String receiver_name, String receiver_province, String receiver_city, String receiver_tel, String postno, String receiver_address) {
        if (t.b(receiver_name)||t.b(receiver_province)||t.b(receiver_city)||
                t.b(receiver_tel)||t.b(receiver_address)){
            x.p("请补全地址信息！");
            return;
        }

        if (!StringUtil.isPhoneNumber(receiver_tel)){
            x.p("手机号码格式不正确");
            return;
        }
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).saveAddress(id,receiver_name,receiver_province,receiver_city,receiver_tel,postno,receiver_address),new ResponseCallback<AddressBean>(){

            @Override
            public void onSuccess(AddressBean bean) {
                if (bean.getCode()==0){
                    view.onExchangeDone();
                }else {
                    x.p(bean.getMsg());
                }
                view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoadView();
                // Retry calls saveAddress with the same values, so validation runs again before
                // resending.
                new a_3(activity)
                        .d(null,"网络不太好， 请重试",()-> retry(id,receiver_name, receiver_province, receiver_city,receiver_tel,postno,receiver_address)).J();
            }
            private void retry(String id,String receiver_name, String receiver_province, String receiver_city,String receiver_tel,String postno,String receiver_address) {
                saveAddress(id,receiver_name, receiver_province, receiver_city,receiver_tel,postno,receiver_address);
            }
        });
    }
}
