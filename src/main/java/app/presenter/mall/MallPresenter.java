/*
 * Loads the mall listing through the mall request and passes its data to the MallView on a code-0
 * reply. Other codes toast the reply's msg.
 */
package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.MallBean;

import app.api.ApiService;
import app.base.Presenter;
import app.base.BasePresenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.MallView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class MallPresenter extends BasePresenter<MallView> {

    public RetrofitClient client;

    public Activity activity;

    public MallPresenter(Activity activity){
        this.activity=activity;
        client=RetrofitClient.getInstance();
    }

    /**
     * The view must be attached when this is called, since showLoadView is not null-checked. A
     * network failure offers a popup whose confirm calls loadMall again.
     */
    public void loadMall() {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).mall(), new ResponseCallback<MallBean>(){

            @Override
            public void onSuccess(MallBean bean) {
                if(bean.getCode()==0){
                    if (view != null) view.showMall(bean.getData());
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
                loadMall();
            }
        });
    }
}
