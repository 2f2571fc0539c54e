/*
 * Loads a list of sections and updates a chosen plate for a LearningSectionView through the shared
 * RetrofitClient. loadSection shows the sections returned by learnSection. loadSectionItems sends
 * plateType and paperType to updatePlate and, on code 0, has the view open that section with the
 * same two values. Both methods show the loading view first and close it on any server reply. On a
 * network error both offer a confirm popup that repeats the call with its original arguments.
 */
package app.presenter.learning;

import android.app.Activity;

import com.pelratix.student.bean.learning.LearningSectionBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.learning.contract.LearningSectionView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class LearningSectionPresenter extends BasePresenter<LearningSectionView> {
    public Activity activity;
    public RetrofitClient client;

    public LearningSectionPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void loadSection() {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).learnSection(), new ResponseCallback<LearningSectionBean>() {
            @Override
            public void onSuccess(LearningSectionBean response) {
                // view is checked before each use in this callback. A null view skips both showing
                // and dismissing, while a non-zero code still reaches ToastUtils.showShort.
                if (response.getCode() == 0) {
                    if(view != null)
                    view.showSections(response.getData());
                }
                else
                    ToastUtils.showShort(response.getMsg());

                if(view != null)
                view.dismissLoadView();
            }

            @Override
            public void onError(String error) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试",
                                () -> retry()).show();
            }

            private void retry() {
                loadSection();
            }
        });
    }

    /**
     * The reply is checked only for code 0. Unlike loadSection, a non-zero code shows no toast and
     * only closes the loading view.
     */
    public void loadSectionItems(String plateType, String paperType) {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).updatePlate(plateType, paperType), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getCode() == 0) {
                    // The view gets the request arguments back, not data from the reply, because
                    // the BaseResponse is read only for its code.
                    if(view != null)
                    view.showSectionDetail(plateType, paperType);
                }

                if(view != null)
                view.dismissLoadView();
            }

            @Override
            public void onError(String error) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试",
                                () -> retry(plateType, paperType)).show();
            }

            // The parameters shadow the outer ones but hold the same values, so the retry sends
            // the same plate and paper types.
            private void retry(String plateType, String paperType) {
                loadSectionItems(plateType, paperType);
            }
        });
    }
}
