/*
 * Shows the help entries for one category. The category id travels in a bundle under "cid":
 * initView builds the list and its adapter, and loadData fetches the entries and hands them to the
 * adapter. A shared loading popup is dismissed on both success and error, and a failed request
 * offers a retry dialog.
 */
package app.growup.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratix.student.bean.HelpBean;

import app.home.list.HelpAdapter;
import app.api.ApiService;
import app.base.BaseMvpFragment;
import app.ui.binding.RecyclerRelativeBinding;
import app.ui.dialog.LoadPopupManager;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class HelpFragment extends BaseMvpFragment {

    public HelpAdapter helpAdapter;
    public RecyclerRelativeBinding binding;
    public String categoryId;

    /**
     * 构造方法
     *
     * @param categoryId 帮助类别 id
     * @return HelpFragment
     */
    public static HelpFragment newInstance(String categoryId) {
        HelpFragment helpFragment = new HelpFragment();
        Bundle bundle = new Bundle();
        // The key "cid" must match the one initView reads back.
        bundle.putString("cid", categoryId);
        helpFragment.setArguments(bundle);
        return helpFragment;
    }

    @Override
    public View createView() {
        binding = RecyclerRelativeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadHelpList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setOptions(false, false);
        // With no bundle, categoryId stays null, and that null is what faqContent receives.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("cid");
        }

        helpAdapter = new HelpAdapter();
        binding.recyclerView.setAdapter(helpAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 加载帮助列表
     */
    public final void loadHelpList() {
        // The loading popup is shown before each request and both callbacks dismiss it, so every
        // retry shows it again.
        LoadPopupManager.getInstance().show(mContext);
        RetrofitClient.getInstance().subscribe(RetrofitClient.getInstance().createService(ApiService.class)
                .faqContent(categoryId), new ResponseCallback<HelpBean>() {
            @Override
            public void onError(String errorMsg) {
                LoadPopupManager.getInstance().dismissDelayed();
                // Confirming the dialog calls loadHelpList again with the same categoryId; each
                // confirmation starts one more request.
                new XPopup.Builder(mContext)
                        .asConfirm(null, "网络不太好，"
                                + " 请重试", () -> {
                            // 重试
                            loadHelpList();
                        })
                        .show();
            }

            @Override
            public void onSuccess(HelpBean helpBean) {
                // A code of 0 means success here; any other code leaves the current list unchanged
                // and shows the server message as a toast.
                if (helpBean.getCode() == 0) {
                    helpAdapter.setData(helpBean.getData());
                } else {
                    ToastUtils.showShort(helpBean.getMsg());
                }
                LoadPopupManager.getInstance().dismissDelayed();
            }
        });
    }
}
