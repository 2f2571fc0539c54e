/*
 * Loads one exchange order by id through the mallOrder request and passes its data to the
 * ExchangeDetailView. This class follows the same loading, toast and retry pattern as the other
 * mall presenters.
 */
package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.ExchangeDetailBean;

import app.api.ApiService;
import app.base.Presenter;
import app.base.BasePresenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.ExchangeDetailView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class ExchangeDetailPresenter extends BasePresenter<ExchangeDetailView> {

    public RetrofitClient client;

    public Activity activity;

    public ExchangeDetailPresenter(Activity activity){
        this.activity=activity;
        client=RetrofitClient.getInstance();
    }
    /**
     * A non-zero code passes the reply's msg to ToastUtils.showShort. A failed request offers a retry with the same
     * id. The loading view is dismissed on both paths.
     */
    public void loadExchangeDetail(String id) {
        // The view must be attached when this is called, since showLoadView is not null-checked.
        // The id goes to mallOrder unchecked.
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).mallOrder(id),new ResponseCallback<ExchangeDetailBean>(){


            @Override
            public void onSuccess(ExchangeDetailBean bean) {
                if (bean.getCode()==0){
                    // Data reaches the view only on code 0; the null check covers a view detached
                    // before the reply arrived.
                    if (view != null) view.showExchangeDetail(bean.getData());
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
                loadExchangeDetail(id);
            }
        });
    }
}
