/*
 * Loads a credit record list and a credit count through the shared RetrofitClient and passes the
 * results to the CreditsView held as view. loadCredits shows the loading view first. On success it
 * sends the data to the view or toasts the server message. On a network error it closes loading
 * and shows a confirm popup that runs the same request again. showDateDialog lists five period
 * labels, and a pick reaches the view through onFilterSelected.
 */
package app.presenter.learning;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.MallHiddenBean;
import com.pelratix.student.bean.learning.CreditsBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.learning.contract.CreditsView;
import app.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class CreditsPresenter extends BasePresenter<CreditsView> {
    public Activity activity;
    public RetrofitClient client;

    public CreditsPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }


    /**
     * Both arguments go unchanged to seekCredits and are captured for retry, so a retry repeats
     * the exact request and shows the loading view again.
     */
    public void loadCredits(String continuous, String period) {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).seekCredits(continuous, period), new ResponseCallback<CreditsBean>() {
            @Override
            public void onSuccess(CreditsBean response) {
                if (response.getCode() == 0)
                    view.showCreditsDetail(response.getData());
                else
                    ToastUtils.showShort(response.getMsg());
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String error) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试",
                                () -> retry(continuous, period)).show();
            }

            private void retry(String continuous, String type) {
                loadCredits(continuous, type);
            }
        });
    }

    /**
     * Unlike loadCredits, this shows no loading view and offers no retry popup. Only a code-0
     * response changes the view, through showCreditsCount.
     */
    public void loadHiddenMall() {
        client.subscribe(client.createService(ApiService.class).mallHidden(), new ResponseCallback<MallHiddenBean>() {
            @Override
            public void onSuccess(MallHiddenBean response) {
                if (response.getCode() == 0)
                    view.showCreditsCount(response.getData());
                else
                    ToastUtils.showShort(response.getMsg());
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void showDateDialog() {
        new XPopup.Builder(activity)
                .asBottomList(null, new String[]{"今日",
                        "昨日", "最近7日", "最近30日", "自定义时间"}, (pos, item) -> onFilterSelected(pos, item))
                .show();
    }

    /**
     * The selected index and label from showDateDialog go on to showCreditsStatus, so picking the
     * third label gives position 2 with that label as item.
     */
    private void onFilterSelected(int position, String item) {
        LogUtils.log("---position = " + position);
        LogUtils.log("---text = " + item);
        view.showCreditsStatus(position, item);
    }
}
