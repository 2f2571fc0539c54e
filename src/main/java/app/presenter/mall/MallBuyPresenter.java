/*
 * Handles the purchase screen with two requests: buy, which sends an item, an address and a
 * remark, and useraddress, which loads the addresses to choose from. Both show the loading view,
 * dismiss it on every outcome, and toast the reply's msg on a non-zero code. A network failure
 * offers a popup that reruns the same method with the same arguments.
 */
package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.AddressBean;
import com.pelratix.student.bean.intrgral.MallBuyBean;

import app.api.ApiService;
import app.base.Presenter;
import app.base.BasePresenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.MallBuyView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;

public class MallBuyPresenter extends BasePresenter<MallBuyView> {


    public RetrofitClient client;

    public Activity activity;

    public MallBuyPresenter(Activity activity){
        this.activity=activity;
        client=RetrofitClient.getInstance();
    }


    /**
     * Only address_id is checked with StringUtils.isEmpty before the request. item_id and remark go
     * to the server as given. Retry sends the same three values again.
     */
    public void buyGoods(String item_id,String address_id,String remark) {
        if (StringUtils.isEmpty(address_id)){
            ToastUtils.showShort("请选择地址");
            return;
        }
        // Reached only when an address id is present. The view must be attached here, since
        // showLoadView is not null-checked.
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).buy(item_id,address_id,remark),new ResponseCallback<MallBuyBean>(){
            @Override
            public void onSuccess(MallBuyBean bean) {
                if (bean.getCode()==0){
                    // Only a code-0 reply hands its data to showBuyResult.
                    if (view != null) view.showBuyResult(bean.getData());
                }else {
                    ToastUtils.showShort(bean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Confirming calls buyGoods again, so the address check runs before the new
                // request.
                new XPopup.Builder(activity)
                        .asConfirm(null,"网络不太好， 请重试",()-> retry(item_id,address_id,remark)).show();
            }

            private void retry(String item_id,String address_id,String remark) {
                buyGoods(item_id,address_id,remark);
            }
        });
    }

    /**
     * Uses the same useraddress request as AddressPresenter.loadAddressList but delivers the list
     * to showBuyAddresses. The view must be attached at the call.
     */
    public void loadAddressForBuy() {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).useraddress(),new ResponseCallback<AddressBean>(){
            @Override
            public void onSuccess(AddressBean bean) {
                if(bean.getCode()==0){
                    if (view != null) view.showBuyAddresses(bean.getData());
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
                loadAddressForBuy();
            }
        });
    }
}
