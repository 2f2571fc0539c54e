/*
 * Fetches a chapter's knowledge point list and creates a test for one point, passing the results
 * to a KnowledgePointView2. Both methods send the token with the request. Each shows the loading
 * view first and dismisses it once the callback runs, whichever way the request ends. The retry
 * dialog is built on the activity given to the constructor.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.KnowledegePointBean;
import com.pelratix.student.bean.knowledge.MakeTestBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.KnowledgePointView2;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

/**
 * Presenter for the knowledge point list and its assessment test. A failure offers a retry with
 * the original arguments, and a non-zero code goes to ToastUtils.showShort.
 */
public class KnowledgePointPresenter2 extends BasePresenter<KnowledgePointView2> {

    public Activity activity ;

    public RetrofitClient apiManager ;
    public KnowledgePointPresenter2(Activity activity){
        this.activity = activity ;
        apiManager = RetrofitClient.getInstance() ;
    }

    /**
     * 获取知识点列表
     */
    public void loadKnowledgePoints(String token ,String chapterId){
        // Dereferenced without a null check, so a view must be attached before this call; only the
        // callbacks check for null.
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).knowpointDir(token ,chapterId),
                new ResponseCallback<KnowledegePointBean>() {
                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();

                        // The dialog is shown after the loading view is dismissed. Confirming
                        // calls retry, which re-enters loadKnowledgePoints and repeats the whole
                        // request, with no cap on attempts.
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(token ,chapterId)).show() ;
                    }

                    private void retry(String token, String chapterId) {
                        loadKnowledgePoints(token ,chapterId);
                    }

                    @Override
                    public void onSuccess(KnowledegePointBean d) {
                        if(d.getCode() == 0){
                            // The whole bean is passed, not just getData(), so the view reads the
                            // list from the response itself.
                            if (view != null) view.showKnowledgePoints(d);
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if (view != null) view.dismissLoadView();
                    }
                });
    }

    /**
     * 获取教材测试
     */
    public void assessKnowledge(String token, String pointId){
        view.showLoadView();
        apiManager.subscribe(apiManager.createService(ApiService.class).makeTestF(token ,pointId),
                new ResponseCallback<MakeTestBean>() {
                    @Override
                    public void onFailure(String error) {
                        if (view != null) view.dismissLoadView();

                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(token ,pointId)).show() ;
                    }

                    private void retry(String token, String pointId) {
                        assessKnowledge(token,pointId);
                    }

                    @Override
                    public void onSuccess(MakeTestBean d) {
                        if(d.getCode() == 0){
                            // On code 0 only the id of the created test is handed to the view.
                            // getData() is not checked for null, so a code-0 reply must carry
                            // data.
                            if (view != null) view.showKnowledgeTest(d.getData().getId());
                        }else{
                            ToastUtils.showShort(d.getMsg());
                        }

                        if (view != null) view.dismissLoadView();
                    }
                });
    }

}
