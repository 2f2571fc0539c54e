/*
 * A web view from the SDK that, when constructed, adds a thin horizontal progress bar as a child,
 * sets up its web settings, and installs a page client and a chrome client. The chrome client
 * drives the bar from page-load progress: it hides the bar at 100 and shows it again during the
 * next load. The cache mode is chosen once, from connectivity at construction time. applyUserAgent
 * adds app, role and session-token text to the existing user-agent string.
 */
package com.pelratix.student.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.userdata.UserSession;
import app.util.DensityUtils;
import app.util.LogUtils;

import me.jessyan.autosize.AutoSize;

public class X5WebView extends WebView {
    public ProgressBar progressBar;
    public WebSettings webSettings;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
        // Field initializers run after super returns and before this body, so both client fields
        // are already set here; the chrome client also depends on progressBar, which initWebView
        // created just above.
        setWebViewClient(pageClient);
        setWebChromeClient(chromeClient);
        getView().setClickable(true);
    }

    public final void initWebView(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width and is 3dp tall, converted to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 3));
        progressBar.setLayoutParams(layoutParams);
        progressBar.setProgressDrawable(context.getResources().getDrawable(2131231455));
        // The bar starts visible at 0 until the chrome client reports progress.
        progressBar.setProgress(0);
        addView(progressBar);

        webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setAllowFileAccess(true);   //设置可以允许访问文件
        webSettings.setBuiltInZoomControls(true);  //设置支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        webSettings.setUseWideViewPort(true);
        webSettings.setGeolocationEnabled(true);  //启用地理定位应用程序数据库API及地理定位权限
        webSettings.setLoadWithOverviewMode(true);

        /**
         * 缓存
         */
        webSettings.setAppCacheEnabled(true);   //application Cache
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);//被释放之前，可以缓存的最大值
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // getDir returns the app-private directory named cache and creates it if it does not
        // exist.
        String appCachePath = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);

        // Online, normal cache rules apply; offline, cached content is used even if stale, with
        // the network as a fallback. Connectivity is checked only here, at construction.
        if (NetworkUtils.isConnected()){
            //设置缓存模式
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//开启缓存机制
        }


        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if(Build.VERSION.SDK_INT >= 21){
            webSettings.setMixedContentMode(0);//支持https、http同时hi加载
        }
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }


    public void applyUserAgent() {
        // The suffix is appended to the current string, so each call adds it again. webSettings
        // must already be set, which the constructor does through initWebView.
        String append = " DemoLearnApp AppName/demoapp approle/student Token/"+ UserSession.getUserPrefs().getString("token");
        webSettings.setUserAgentString(webSettings.getUserAgentString() + append);
    }

    public WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Any SSL error cancels the request, so that page does not load.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation loads in this same view, and returning true tells the view that the
            // request has been handled here.
            view.loadUrl(url);
            return true;
        }
    };

    public WebChromeClient chromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtils.log("---progress = " + newProgress);
            // At 100 the bar is hidden; any lower value shows it again if hidden and updates its
            // level.
            if (newProgress == 100){
                progressBar.setVisibility(GONE);
            }else{
                if (progressBar.getVisibility() == GONE){
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }
    };

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        // Each call reapplies the density adaptation for the hosting activity, and it is skipped
        // when the context is not an Activity.
        if (getContext() != null && getContext() instanceof Activity){
            AutoSize.autoConvertDensityOfGlobal((Activity) getContext());
        }
    }
}
