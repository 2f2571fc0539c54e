/*
 * Loads a chapter's learning material and creates a textbook test for an ImproveView, sending a
 * token with both requests. Each method shows the loading view, subscribes one request, and hides
 * the loading view when the reply or the failure arrives. A failure offers a confirm dialog whose
 * action calls the same method again with the same arguments. A non-zero reply code goes to a
 * short toast, and only code 0 reaches the view.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.ImproveBean;
import com.pelratix.student.bean.knowledge.MakeTestBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.ImproveView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class ImprovePresenter extends BasePresenter<ImproveView> {

    public Activity activity ;

    public RetrofitClient apiManager ;
    public ImprovePresenter(Activity activity){
        this.activity = activity ;
        apiManager = RetrofitClient.getInstance() ;
    }

    /**
     * 获取学生学习章节
     */
    public void loadImprove(String token , String chapterId){
        // view is dereferenced here without a check, so it must be attached before loadImprove
        // runs; only the callbacks below check it for null.
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).chapterBook(token , chapterId),
                new ResponseCallback<ImproveBean>() {

                    // Re-enters loadImprove, so a retry shows the loading view again and issues a
                    // fresh request with the same token and chapter id.
                    private void retry(String token, String chapterId) {
                        loadImprove(token ,chapterId);
                    }

                    @Override
                    public void onFailure(String error) {
                        // A null view skips only the view calls. The retry prompt and the ToastUtils.showShort
                        // message still run.
                        if(view != null) {
                            view.dismissLoadView();
                        }

                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(token ,chapterId)).show() ;
                    }

                    @Override
                    public void onSuccess(ImproveBean d) {
                        // Only code 0 hands the data to showImprove; the loading view is dismissed
                        // afterward on either branch.
                        if(d.getCode() == 0){
                            if(view != null) {
                                view.showImprove(d.getData());
                            }
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if(view != null) {
                            view.dismissLoadView();
                        }
                    }
                });
    }

    /**
     * 获取教材测试
     */
    public void assessMakeTest(String token, String bookId){
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).makeTestC(token ,bookId),
                new ResponseCallback<MakeTestBean>() {

                    private void retry(String token, String bookId) {
                        assessMakeTest(token,bookId);
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();

                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(token ,bookId)).show() ;
                    }

                    @Override
                    public void onSuccess(MakeTestBean d) {
                        if(d.getCode() == 0){
                            // getData() is used without a null check, so a code-0 reply must carry
                            // data. Only its id is passed on, to assessMakeTestC.
                            if (view != null) view.assessMakeTestC(d.getData().getId());
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if (view != null) view.dismissLoadView();
                    }
                });
    }

}
