/*
 * Validates a receiving address locally, then saves it through the saveaddress request and reports
 * a code-0 reply to the ExchangeView through onExchangeDone. Local checks stop early with a toast.
 * Server or network failure either toasts the reply's msg or offers a retry popup.
 */
package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.AddressBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.ExchangeView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.util.StringUtil;

public class AddressEditPresenter extends BasePresenter<ExchangeView> {

    public RetrofitClient client;

    public Activity activity;

    public AddressEditPresenter(Activity activity){
            this.activity=activity;
            client=RetrofitClient.getInstance();
    }


    /**
     * Validation runs before any request. postno is the only field not checked with StringUtils.isEmpty, and the
     * phone must pass StringUtil.isPhoneNumber. Failing input only reaches ToastUtils.showShort, with no loading
     * view and no request.
     */
    public void saveAddress(String id, String receiver_name, String receiver_province, String receiver_city, String receiver_tel, String postno, String receiver_address) {
        if (StringUtils.isEmpty(receiver_name)||StringUtils.isEmpty(receiver_province)||StringUtils.isEmpty(receiver_city)||
                StringUtils.isEmpty(receiver_tel)||StringUtils.isEmpty(receiver_address)){
            ToastUtils.showShort("请补全地址信息！");
            return;
        }

        if (!StringUtil.isPhoneNumber(receiver_tel)){
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        // Reached only after both checks pass. The view must be attached here, because
        // showLoadView has no null check.
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).saveaddress(id,receiver_name,receiver_province,receiver_city,receiver_tel,postno,receiver_address),new ResponseCallback<AddressBean>(){

            @Override
            public void onSuccess(AddressBean bean) {
                if (bean.getCode()==0){
                    // Success is signalled only through onExchangeDone; the saved AddressBean data
                    // is not passed to the view.
                    if (view != null) view.onExchangeDone();
                }else {
                    ToastUtils.showShort(bean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Confirming calls saveAddress with the same seven values, so validation runs
                // again before the new request.
                new XPopup.Builder(activity)
                        .asConfirm(null,"网络不太好， 请重试",()-> retry(id,receiver_name, receiver_province, receiver_city,receiver_tel,postno,receiver_address)).show();
            }
            private void retry(String id,String receiver_name, String receiver_province, String receiver_city,String receiver_tel,String postno,String receiver_address) {
                saveAddress(id,receiver_name, receiver_province, receiver_city,receiver_tel,postno,receiver_address);
            }
        });
    }
}
