package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.MallBean;

import app.api.ApiService;
import app.base.Presenter;
import app.base.BasePresenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.MallView;

import e.b.a.a.x;
import e.m.b.a_2.a_3;

/**
 * Presenter for the points mall listing.
 */
public class MallPresenter extends BasePresenter<MallView> implements Presenter {

    public RetrofitClient client;

    public Activity activity;

    public MallPresenter(Activity activity){
        this.activity=activity;
        client=RetrofitClient.getInstance();
    }

    /**
     * The loading view is dismissed after success or failure. A failure registers a retry callback
     * that calls loadMall again.
     */
    public void loadMall() {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).getMall(), new ResponseCallback<MallBean>(){

            @Override
            public void onSuccess(MallBean bean) {
                if(bean.getCode()==0){
                    view.showMall(bean.getData());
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
                loadMall();
            }
        });
    }
}
