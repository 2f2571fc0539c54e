/*
 * Hosts a web page in a WebView under a title bar and serves native requests from it: an
 * X5WebPresenter is exposed to page scripts as "TongyiEduBridge", and the activity picks images,
 * records audio, uploads through that presenter and sends JSON results to the JS function named by
 * callbackName. The static open methods build the extras that initView reads; unless
 * newOpenWebView is set, the URL is first mapped through ReflectsUtils.getH5LocalPath and the
 * WebView applies its user agent. pickImage and showSpeakPopup store callbackName, which
 * callbackImage and callbackAudio later read, so only the latest request's callback gets answered.
 * Back key and back button both go through confirmExitOrBack, which asks for confirmation while
 * the static confirmExit flag is true.
 */
package com.pelratix.student.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.popup.SpeakAudioPopup;
import com.pelratix.student.presenter.X5WebPresenter;
import com.pelratix.student.utils.ReflectsUtils;

import app.student.core.binding.ActivityX5WebViewBinding;
import app.ui.dialog.ExitConfirmDialog;
import app.base.Presenter;
import app.student.core.util.BitmapUtils;
import app.util.LogUtils;
import app.view.callback.BaseView;
import app.privobex.PrivoBexPopup;
import app.module.picture.PictureConfigs;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class X5WebViewActivity extends BaseActivity implements BaseView {
    /**
     * Default page, replaced in initView by the "url" extra.
     */
    public String url = "file:///android_asset/www/index.html";
    public String title;
    /**
     * Written by pickImage and showSpeakPopup and read by callbackImage and callbackAudio; a
     * second request made before the first upload answers overwrites it.
     */
    public String callbackName;
    public boolean newOpenWebView;
    /**
     * webWidth and webHeight hold the size of the last compressed bitmap in pickImage; with
     * several picked images only the last one's size remains.
     */
    public int webWidth;
    public int webHeight;
    public ExitConfirmDialog exitDialog;
    public PrivoBexPopup formulaPopup;
    public X5WebPresenter presenter;
    /**
     * Static, so one value is shared by every instance; the code here only ever sets it to false.
     */
    public static boolean confirmExit;

    public ActivityX5WebViewBinding binding;

    public static void openUrl(String url) {
        openUrlWithTitle(url, null);
    }

    public static void openUrlWithTitle(String url, String title) {
        openUrlWithOptions(url, title, false);
    }

    public static void openUrlWithOptions(String url, String title, boolean newOpenWebView) {
        // The flag is also stored in the bundle so initView can skip the user agent for pages
        // opened this way.
        String urlStr = newOpenWebView ? url : ReflectsUtils.getH5LocalPath(url);
        Bundle bundle = new Bundle();
        bundle.putString("url",urlStr);
        bundle.putString("title",title);
        bundle.putBoolean("isNewOpenWebView",newOpenWebView);
        ActivityUtils.startActivity(bundle,X5WebViewActivity.class);
    }

    @Override
    public Presenter createPresenter() {
        // No base presenter is used; the X5WebPresenter is built in initView.
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void showTitle(String content) {
        binding.titleLayout.tvTitle.setText(content);
    }

    @Override
    public View getContentView() {
        // The binding is created here, so this must run before initView and before any method that
        // touches binding.
        binding = ActivityX5WebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        KeyboardUtils.fixAndroidBug5497(this);
        setStatusBarColor(R.color.white);
        //Intent
        if (getIntent() != null) {
            // The keys match those written by openUrlWithOptions.
            this.url = getIntent().getExtras().getString("url");
            this.title = getIntent().getExtras().getString("title");
            this.newOpenWebView = getIntent().getExtras().getBoolean("isNewOpenWebView", false);
        }
        //设置标题
        if (!StringUtils.isEmpty(this.title)) {
            binding.titleLayout.tvTitle.setText(this.title);
        }
        if (!newOpenWebView) {
            binding.webView.applyUserAgent();
        }

        addDebouncingViews(binding.titleLayout.ibLeft);

        LogUtils.debug("---X5webview.loadUrl = " + this.url);
        //加载web
        presenter = new X5WebPresenter(this, this);
        // Registered before loadUrl so the bridge already exists when the page first runs its
        // scripts.
        binding.webView.addJavascriptInterface(presenter, "TongyiEduBridge");
        binding.webView.loadUrl(this.url);

        //监听输入法隐藏
        KeyboardUtils.registerSoftInputChangedListener(this, keyboardHeight -> onKeyboardVisibilityChanged(keyboardHeight));
    }

    @Override
    public void onClickView(View view) {
        if (view.getId() == R.id.backButton) {
            confirmExitOrBack();
        }
    }

    private void exitActivity() {
        confirmExit = false;
        onBackPressed();
    }

    @Override
    public void invokeJsCallback(final String callbackName, final String data) {
        // data is inserted as a raw JS expression, so it must be a valid literal such as JSON; for
        // callback "cb" and data {"a":1} the page runs cb({"a":1}).
        binding.webView.evaluateJavascript(String.format("javascript:%s(%s)", callbackName, data), s -> {
        });
    }

    public void hideSoftKeyboard() {
        if (formulaPopup != null) {
            formulaPopup.dismiss();
        }
        KeyboardUtils.hideSoftInput(binding.toolbarLayout.getRoot());
        // Hiding the formula toolbar also happens in onKeyboardVisibilityChanged once the keyboard
        // reports height 0.
        binding.toolbarLayout.getRoot().setVisibility(View.GONE);
    }

    public void showSpeakPopup(String callbackName) {
        this.callbackName = callbackName;
        requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        XPopup.Builder builder = new XPopup.Builder(this);
        // The popup hands the recorded file path to uploadAudioFile.
        BasePopupView popup = new SpeakAudioPopup(this, path -> uploadAudioFile(path));
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * 上传录音文件
     */
    private void uploadAudioFile(String audioPath) {
        File audioFile = new File(audioPath);
        // Stays 0 if preparing the player throws; a 5400 ms clip becomes "5" seconds, because
        // integer division truncates.
        int duration = 0;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(audioPath);
            player.prepare();
            duration = player.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the player is freed whether or not prepare succeeds.
            player.release();
        }
        presenter.updateAudioFile(audioFile, String.valueOf(duration / 1000));
    }

    public void callbackAudio(UpdateFileBean updateFileBean, String duration) {
        // Produces {"duration":"5","url":...} for the stored callbackName.
        Map<String, Object> callBackMap = new HashMap<>();
        callBackMap.put("duration", duration);
        callBackMap.put("url", updateFileBean.getFile_url());
        String result = GsonUtils.toJson(callBackMap);
        binding.webView.evaluateJavascript(String.format("javascript:%s(%s)", callbackName, result), s -> {
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        confirmExit = false;
        // Gives the page a chance to run its teardown hook while it is still loaded.
        binding.webView.loadUrl("javascript:beforeWebViewDestroy()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁音频控件
        if (formulaPopup != null) {
            formulaPopup.dismiss();
        }
        //释放资源
        binding.webView.clearHistory();
        binding.webView.removeAllViews();
        //销毁webview
        runOnUiThread(() -> destroyWebView());
    }

    public void pickImage(int pickSize, int limitSize, String callback) {
        this.callbackName = callback;
        PictureSelectionModel selectionModel = PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        selectionModel.imageEngine(PictureConfigs.createEngine());
        selectionModel.isWeChatStyle(true);
        selectionModel.isGif(false);
        selectionModel.selectionMode(1);
        selectionModel.isEnableCrop(true);
        selectionModel.isCompress(true);
        selectionModel.freeStyleCropEnabled(true);
        selectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(List<LocalMedia> result) {
                for (LocalMedia media : result) {
                    String path;
                    // Path choice: a compressed file wins; otherwise the cropped path when cut;
                    // otherwise the original, e.g. cut=true, compressed=false gives getCutPath.
                    if (!media.isCut() || media.isCompressed()) {
                        if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                    } else {
                        path = media.getCutPath();
                    }
                    // A file that fails to decode is skipped and is not uploaded.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    final File currentFile = new File(path);
                    if (bitmap != null) {
                        //压缩图片
                        bitmap = BitmapUtils.compress(bitmap, pickSize);
                        webWidth = bitmap.getWidth();
                        webHeight = bitmap.getHeight();

                        presenter.updateFileImage(currentFile);
                    }
                }
            }

            @Override
            public void onCancel() {
                LogUtils.error("1PictureSelector Cancel");
            }
        });
    }

    public void callbackImage(UpdateFileBean updateFileBean) {
        // All values are sent as strings, e.g.
        // {"width":"800","height":"600","size":...,"url":...}.
        Map<String, String> callbackMap = new HashMap<>();
        callbackMap.put("width", String.valueOf(webWidth));
        callbackMap.put("height", String.valueOf(webHeight));
        callbackMap.put("size", String.valueOf(updateFileBean.getFile_size()));
        callbackMap.put("url", updateFileBean.getFile_url());
        final String result = GsonUtils.toJson(callbackMap);
        binding.webView.evaluateJavascript(String.format("javascript:%s(%s)", callbackName, result), s -> {
        });
    }

    public void showSoftKeyboard(String value, String style, String callback) {
        // Created once and reused; the listener and anchor are set again on each call so the
        // newest callback receives the result.
        if (formulaPopup == null) {
            formulaPopup = new PrivoBexPopup(mActivity, binding.toolbarLayout.getRoot());
        }
        formulaPopup.setFormulaListener((latex, html) -> callJavascript(callback, latex, html));
        formulaPopup.setAnchorAndMode(binding.formulaAnchor, style);
        formulaPopup.setLatex(value);
    }

    private void destroyWebView() {
        binding.webView.destroy();
    }

    private void confirmExitOrBack() {
        if (confirmExit) {
            // Keeps repeated back presses from stacking dialogs.
            if (exitDialog != null && exitDialog.isShowing()) {
                return;
            }
            // Confirming runs exitActivity, which clears confirmExit before going back so the next
            // back press does not ask again.
            exitDialog = new ExitConfirmDialog(this, () -> exitActivity());
            exitDialog.show();
        } else {
            onBackPressed();
        }
    }

    private void onKeyboardVisibilityChanged(int keyboardHeight) {
        //键盘关闭后，隐藏工具栏
        if (keyboardHeight == 0) {
            binding.toolbarLayout.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 回调JS
     */
    private void callJavascript(String jsMethod, String latex, String html) {
        // Formula values arrive escaped from PrivoBexPopup; typed text is raw and is escaped here.
        if ("text".equals(html)) {
            // Backslashes are doubled first so the escapes added afterwards are not doubled again,
            // e.g. it's becomes it\'s; html itself is never escaped.
            latex = latex.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n");
        }
        String js = String.format("javascript:%s('%s', '%s')", jsMethod, latex, html);
        binding.webView.loadUrl(js);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the confirmation rule also applies to the hardware key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExitOrBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
