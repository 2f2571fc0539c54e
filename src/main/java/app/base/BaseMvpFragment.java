/*
 * Builds a fragment whose content sits inside a pull-to-refresh layout made in code, which
 * onCreateView returns instead of the subclass view. onCreate reads isLazyLoad, builds the
 * presenter from createPresenter, attaches this fragment to it and registers with EventBus when
 * isUseEventBus says so. onCreateView wraps the view from createView, passes getArguments to
 * initView, and calls loadData at once or, with lazy loading on, from each onResume; a pull-down
 * calls loadData again. onDestroy unregisters, dismisses the loading popup and detaches the
 * presenter. Subclasses change behaviour only by overriding the empty hooks and calling the
 * setters.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import app.ui.dialog.LoadPopupManager;

/*
 * 基类Fragment，与 BaseActivity 一样持有 presenter，
 * 内容外包一层下拉刷新，下拉时重新调用 loadData
 */
public abstract class BaseMvpFragment<P extends Presenter<V>, V extends LoadingView>
        extends Fragment implements LoadingView, View.OnClickListener {
    /**
     * 在 onCreate 中创建并绑定，onDestroy 中解绑；createPresenter 返回 null 时为空
     */
    public P presenter;
    /**
     * Set in onAttach and never cleared here, so it is null only before the first attach.
     */
    public Context mContext;
    /*下拉刷新的外层布局*/
    private SmartRefreshLayout refreshLayout;
    /*是否允许下拉刷新*/
    private boolean swipeEnabled = true;
    /*是否等到可见时再加载数据（每次 onResume 都重新加载）*/
    private boolean lazyLoad;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied here, so a setLazyLoad call made before onCreate is overwritten, while one made
        // before onCreateView still decides whether that method loads.
        lazyLoad = isLazyLoad();
        presenter = createPresenter();
        if (presenter != null) {
            // Attached before onCreateView runs, so initView and loadData can already use the
            // presenter.
            presenter.attachView((V) this);
        }
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A new layout is made on each onCreateView, with the host activity as context.
        refreshLayout = new SmartRefreshLayout(getActivity());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Only pull-down refresh is offered; load-more at the bottom stays off.
        refreshLayout.setEnableLoadMore(false);
        // Uses the flag as it stands now; a later setSwipeEnabled updates the layout directly.
        refreshLayout.setEnableRefresh(swipeEnabled);
        refreshLayout.setOnRefreshListener(layout -> {
            loadData();
            // The header closes after 500 ms whatever loadData is still doing, since nothing here
            // waits for it.
            layout.finishRefresh(500);
        });
        View view = createView();
        if (view != null) {
            setRootView(view);
            // 参数从 getArguments 传入 initView
            initView(getArguments());
            // With lazy loading on, the first load comes from onResume instead.
            if (!lazyLoad) {
                loadData();
            }
        } else {
            // createView 返回 null 时由子类自行创建布局、调用 setRootView 并加载数据
            lazyLoad = false;
            inflateView(inflater, container);
        }
        return refreshLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 懒加载：每次 onResume 时加载数据，子类在 onResume 中重建的视图随之填充
        if (lazyLoad) {
            // Runs on every resume, including a return from another screen, so loadData must cope
            // with repeated calls.
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked instead of remembered, so this works whether or not isUseEventBus returned true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses the shared popup even when this fragment never showed it.
        dismissLoadView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    //创建view的方法，返回 null 时调用 inflateView
    public abstract View createView();

    //创建presenter对象
    public P createPresenter() {
        return null;
    }

    /**
     * createView 返回 null 时调用，子类在这里创建布局
     */
    public void inflateView(LayoutInflater inflater, ViewGroup container) {

    }

    //初始化view，参数为 getArguments()
    public void initView(Bundle savedInstanceState) {

    }

    //加载数据，下拉刷新时也会调用
    public void loadData() {

    }

    /**
     * 是否懒加载（第一次可见时才调用 loadData）
     */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * After onCreateView this still decides whether onResume loads data.
     */
    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    /**
     * 是否注册EventBus
     */
    public boolean isUseEventBus() {
        return false;
    }

    public void registerEventBus() {
        // The isRegistered check keeps a second call from registering twice, which EventBus
        // rejects with an exception.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 设置是否允许下拉刷新
     */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        // Before onCreateView there is no layout yet; the stored flag is applied when it is built.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
    }

    /**
     * @param swipeEnabled 是否允许下拉刷新
     * @param lazyLoad     是否懒加载
     */
    public void setOptions(boolean swipeEnabled, boolean lazyLoad) {
        setSwipeEnabled(swipeEnabled);
        setLazyLoad(lazyLoad);
    }

    /**
     * 设置内容布局
     */
    public void setRootView(View view) {
        // Works only after onCreateView has built refreshLayout; called earlier, the field is
        // still null.
        refreshLayout.setRefreshContent(view);
    }

    /**
     * 标题栏留出状态栏高度
     */
    public void setTopBar(View topBar) {
        ImmersionBar.with(this).titleBar(topBar).init();
    }

    /**
     * 点击事件交给 onClick
     */
    public void setClickListeners(View... views) {
        // A null array and null entries are skipped, so optional views can be passed as they are.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoadView() {
        // The popup comes from a shared manager and is shown over the host activity.
        LoadPopupManager.getInstance().show(getActivity());
    }

    @Override
    public void dismissLoadView() {
        // Dismissal is delayed, not immediate, and goes through the same shared manager.
        LoadPopupManager.getInstance().dismissDelayed();
    }
}
