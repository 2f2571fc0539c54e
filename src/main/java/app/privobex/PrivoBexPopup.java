/*
 * Shows a full-width bottom popup that hosts a formula editor page in a WebView, along with key
 * panels that write into it, and works alongside an external view that holds an EditText, a mode
 * toggle and a confirm button. The constructor inflates the popup layout and loads the local HTML
 * page, binds every id in viewIds to a throttled key handler, and then wires up the external view.
 * Each key builds a string that writeField2 injects into the page, then refreshLatex reads the
 * page's LaTeX back asynchronously into currentValue and recolours the submit controls. The mode
 * field decides which views are visible, and applyModeLayout either shows the popup or dismisses
 * it and refocuses the external field. Results leave through FormulaSubmitListener, tagged
 * "formula" from the popup or "text" from the external field.
 */
package app.privobex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelratix.student.R;
import com.pelratix.student.presenter.X5WebPresenter;

import com.jakewharton.rxbinding3.view.RxView;
import app.view.callback.BaseView;
import app.util.LogUtils;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 数学公式键盘弹窗。
 *
 * 通过 WebView 编辑 LaTeX 公式，并提供汉字输入面板；
 * 输入结果通过 {@link FormulaSubmitListener} 回调给调用方。
 */
public class PrivoBexPopup extends PopupWindow implements BaseView {

    /**
     * 键盘展示模式。
     * <ul>
     *   <li>{@code Mathematics}：数学公式键盘</li>
     *   <li>{@code Chinese}：汉字输入面板</li>
     *   <li>{@code Mathematics_Chinese}：数学公式键盘与汉字输入面板</li>
     * </ul>
     */
    public enum KeyboardMode {
        Mathematics,
        Chinese,
        Mathematics_Chinese
    }

    /** 公式提交回调接口。 */
    public interface FormulaSubmitListener {
        /**
         * 用户提交内容后的回调。
         *
         * @param latex     提交的内容（LaTeX 公式或输入框文本）
         * @param inputType 提交来源，"formula" 表示公式键盘，"text" 表示汉字面板
         */
        void onFormulaSubmit(String latex, String inputType);
    }

    /**
     * Host activity. It supplies resources, the inflater context, the presenter's context and the
     * UI thread used after page loads.
     */
    public final Activity activity;

    /** 当前展示模式。 */
    public KeyboardMode mode;

    /**
     * Source of the window token for showAtLocation. Only setAnchorAndMode assigns it; the
     * constructors do not, so it is null until that call and showAtBottom needs it set first.
     */
    public View anchorView;

    /**
     * The external view passed to bindViews, not the popup's own content set by setContentView.
     * Confirm hides it, updateLayoutForMode toggles it, and the keyboard helpers target it.
     */
    public View contentView;

    // ---- UI 组件 ----

    public ImageView closeButton;
    public WebView webView;
    /**
     * The three input areas inside the popup. inputPanel is the symbol panel, reachable from
     * either keyboardPanel or textPanel, and inputSource remembers which one to return to.
     */
    public LinearLayout keyboardPanel;
    public LinearLayout textPanel;
    public LinearLayout inputPanel;

    /**
     * Tab buttons and their panels. Each tab handler sets all three of each, so exactly one panel
     * is visible and its button gets the white background.
     */
    public TextView tabOneButton;
    public TextView tabTwoButton;
    public TextView tabThreeButton;

    public LinearLayout panelOne;
    public LinearLayout panelTwo;
    public LinearLayout panelThree;

    /**
     * The clickable area that calls toggleCase, and the view whose background shows the current
     * letter case.
     */
    public LinearLayout caseToggleArea;
    public TextView caseToggle;
    /**
     * Submit controls recoloured by onLatexChanged: highlighted when the page holds content, grey
     * when it is empty.
     */
    public TextView submitTop;
    public TextView submitBottom;

    /**
     * Both are looked up in the external view by bindViews, not in the popup layout.
     */
    public View modeToggleView;
    public TextView confirmButton;

    /**
     * While true, symbol keys that request a return keep the symbol panel open, because
     * updateInputVisibility does nothing. The shift key flips it.
     */
    public boolean shiftActive      = false;
    /**
     * Holds one of two markers, "xiaoxie" or "daxie". toggleCase flips between them, and the
     * initial value matches the lower-case labels set in initView.
     */
    public String caseMode        = "xiaoxie";

    /** 当前正在编辑的 LaTeX 值。 */
    public String currentValue     = "";

    /**
     * Set to "keyboard" or "text" when the symbol panel is entered, and null before the first
     * entry. updateInputVisibility and the back key read it to choose the panel to return to.
     */
    public String inputSource;
    /**
     * The last digit written by one of the three digit keys that bypass onKeyClick.
     */
    public String fieldType;
    public TextView resultLabel;
    public ImageView shiftIcon;

    // ---- 内部状态 ----

    public FormulaSubmitListener formulaListener;


    // ---- 事件处理 ----

    /**
     * 确认按钮点击：
     * <ul>
     *   <li>收起软键盘并隐藏内容视图</li>
     *   <li>中文相关模式：回调输入框内容并清空输入框</li>
     * </ul>
     */
    public View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // These two steps run in every mode. Only the Chinese-related modes go on to report
            // text.
            KeyboardUtils.hideSoftInput(contentView);
            contentView.setVisibility(View.GONE);
            LogUtils.log("----inputType = " + mode);
            if (mode == KeyboardMode.Mathematics_Chinese || mode == KeyboardMode.Chinese) {
                // 中文模式
                String s = TextUtils.isEmpty(inputField.getText().toString()) ? "" : inputField.getText().toString();

                if (formulaListener != null) {
                    formulaListener.onFormulaSubmit(s, "text");
                }
                // The field is cleared only after the callback, so the listener receives the text
                // before it is gone.
                inputField.setText("");
                LogUtils.log("----currentValue = " + currentValue);
                LogUtils.log("----etText = " + s);
            }
        }
    };

    /**
     * 关闭按钮 / 键盘模式切换按钮点击：切换键盘与文本模式。
     */
    public View.OnClickListener modeToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any mode other than Mathematics, Chinese included, switches to Mathematics, and
            // Mathematics switches to Mathematics_Chinese. This toggle therefore never produces
            // Chinese.
            mode = (mode == KeyboardMode.Mathematics)
                    ? KeyboardMode.Mathematics_Chinese
                    : KeyboardMode.Mathematics;
            // Updates visibility, then either schedules showing the popup (Mathematics) or
            // dismisses it and refocuses the external field.
            applyModeLayout();
        }
    };

    // ---- 初始化 ----

    /**
     * 使用默认 {@link KeyboardMode#Mathematics_Chinese} 模式构造弹窗。
     *
     * @param activity   宿主 Activity
     * @param anchorView 含输入框与底部工具栏的视图
     */
    public PrivoBexPopup(Activity activity, View anchorView) {
        this(activity, anchorView, KeyboardMode.Mathematics_Chinese);
    }

    /**
     * 使用指定 {@link KeyboardMode} 模式构造弹窗。
     *
     * @param activity    宿主 Activity
     * @param anchorView  含输入框与底部工具栏的视图
     * @param initialMode 初始键盘模式
     */
    public PrivoBexPopup(Activity activity, View anchorView, KeyboardMode initialMode) {
        // The order matters. setupPopup runs initView, which assigns closeButton, and bindViews
        // then attaches a listener to closeButton; swapping the two calls would dereference null.
        // The anchorView argument becomes contentView, not the anchorView field.
        super(activity);

        this.activity  = activity;

        this.mode      = initialMode;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setupPopup();
        bindViews(anchorView);
    }

    // ---- Resources 快捷访问 ----

    public final Resources getResources() {
        // Delegates to the activity, because PopupWindow has no resources of its own.
        return activity.getResources();
    }

    // ---- Latex 读写 ----

    /**
     * 从 WebView 中获取当前 LaTeX 字符串。
     * 使用异步方式读取结果。
     */
    public final void refreshLatex() {
        // evaluateJavascript exists from API 19 (KITKAT). Below that nothing is read back, so
        // currentValue and the button colours keep their previous state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The callback receives the script result as JSON text. A string result therefore
            // includes its surrounding quote characters, for example "x^2" arrives with quotes as
            // five characters.
            webView.evaluateJavascript("javascript:getLatex()", value -> onLatexChanged(value));
        }
    }

    /**
     * WebView 返回当前 LaTeX 后的回调。
     * 同步更新提交按钮状态和当前值。
     */
    private void onLatexChanged(String latex) {
        // Because of the JSON quotes, a quoted empty result is exactly two characters. Length 2 or
        // less greys the controls, while "x" (three characters with quotes) highlights them.
        if (latex.length() > 2) {
            submitTop.setTextColor(getResources().getColor(com.tencent.liteav.demo.play.R.color.white));
            submitTop.setBackgroundResource(R.drawable.ic_searchbar_corner);
            submitBottom.setTextColor(getResources().getColor(com.tencent.liteav.demo.play.R.color.white));
            submitBottom.setBackgroundResource(R.drawable.ic_searchbar_corner);
            resultLabel.setTextColor(getResources().getColor(R.color.color_4669bc));
        } else {
            submitTop.setTextColor(getResources().getColor(R.color.color_999999));
            submitTop.setBackgroundResource(R.drawable.ic_searchbar_corner_no);
            submitBottom.setTextColor(getResources().getColor(R.color.color_999999));
            submitBottom.setBackgroundResource(R.drawable.ic_searchbar_corner_no);
            resultLabel.setTextColor(getResources().getColor(R.color.color_999999));
        }
        LogUtils.log("-----1112value = " + latex);
        currentValue = latex;
        if (!TextUtils.isEmpty(currentValue)) {
            // 去掉 JS 返回值两端的引号并转义单引号
            currentValue = currentValue.substring(1, currentValue.length() - 1);
            // Single quotes become \' so the value matches the escaping the write path uses; for
            // example, f'(x) becomes f\'(x).
            currentValue = currentValue.replace("'", "\\'");
        }
    }

    // ---- 提交 ----

    /**
     * 提交当前公式：关闭弹窗并回调给 listener。
     */
    public final void submitFormula() {
        // With no listener set, submitting does nothing at all, not even dismissing.
        if (formulaListener != null) {
            // Dismissing first also cancels any pending handler tasks before the result is handed
            // out.
            PrivoBexPopup.this.dismiss();
            formulaListener.onFormulaSubmit(currentValue, "formula");
        }
    }


    // ---- 键盘面板切换 ----

    /**
     * 在非 shift 模式下，隐藏符号面板并返回进入前的文本面板或键盘面板。
     */
    public final void updateInputVisibility() {
        // While shift is active, the symbol panel stays on screen after a symbol is written.
        if (!shiftActive) {
            // The constant is compared first, so a null inputSource falls through to the keyboard
            // panel.
            if ("text".equals(inputSource)) {
                textPanel.setVisibility(View.VISIBLE);
                inputPanel.setVisibility(View.GONE);
            } else {
                keyboardPanel.setVisibility(View.VISIBLE);
                inputPanel.setVisibility(View.GONE);
            }
        }
    }

    // ---- 布局控制 ----

    /**
     * 根据当前键盘模式更新布局：
     * <ul>
     *   <li>中文模式：隐藏模式切换按钮，显示内容视图与确认按钮</li>
     *   <li>公式模式：隐藏内容视图，显示键盘面板</li>
     *   <li>混合模式：显示内容视图与文本面板</li>
     * </ul>
     */
    public final void updateLayoutForMode() {
        // Handles visibility only. Showing or dismissing the popup is left to applyModeLayout, and
        // the Chinese case leaves the internal panels as they were.
        switch (mode) {
            case Chinese:
                modeToggleView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                break;
            case Mathematics:
                contentView.setVisibility(View.GONE);
                modeToggleView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                inputPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                keyboardPanel.setVisibility(View.VISIBLE);
                break;
            case Mathematics_Chinese:
                contentView.setVisibility(View.VISIBLE);
                modeToggleView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                inputPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
                keyboardPanel.setVisibility(View.GONE);
                break;
        }
    }

    // ---- PopupWindow 基础设置 ----

    /**
     * 配置 PopupWindow 属性：
     * <ul>
     *   <li>设置可触摸、可获取焦点</li>
     *   <li>设置动画。</li>
     * </ul>
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupPopup() {
        setTouchable(true);
        // Returning false lets every touch continue to the popup's own views.
        setTouchInterceptor((v, event) -> {
            return false;
        });
        // Focusable so the popup receives key focus, and outside-touchable with a transparent
        // background so taps outside reach the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.PopupAnimation);
        // Runs here so every internal view exists before bindViews touches closeButton.
        initView();
    }

    // ---- 视图绑定 ----

    /**
     * 绑定外部视图并注册相关监听器：
     * <ul>
     *   <li>模式切换按钮 / 关闭按钮点击监听</li>
     *   <li>确认按钮点击监听</li>
     * </ul>
     *
     * @param parentView 含输入框与底部工具栏的视图
     */
    public void bindViews(View parentView) {
        contentView = parentView;

        // This id is also looked up as closeButton in the popup layout. The two lookups search
        // different view trees, and both buttons share modeToggleListener.
        modeToggleView     = parentView.findViewById(R.id.tv_add_img);
        confirmButton = parentView.findViewById(R.id.tv_submit);
        inputField                  = parentView.findViewById(R.id.et_content);
        // 绑定事件
        modeToggleView.setOnClickListener(modeToggleListener);
        closeButton.setOnClickListener(modeToggleListener);
        confirmButton.setOnClickListener(confirmClickListener);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // 清理所有计划任务
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 构建并初始化弹窗内部所有 UI 组件。
     */
    public final void initView() {
        // Inflated without a parent, so the popup window becomes its container once setContentView
        // runs.
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_keyboard_type, null);

        setContentView(view);
        closeButton         = view.findViewById(R.id.tv_add_img);
        webView             = view.findViewById(R.id.webview);
        keyboardPanel       = view.findViewById(R.id.ll_keyboard_panel);
        textPanel           = view.findViewById(R.id.ll_text_layout);
        inputPanel   = view.findViewById(R.id.ll_toggle_input);
        caseToggleArea      = view.findViewById(R.id.ll_select_xiaoxie);
        keyDigit3                    = view.findViewById(R.id.tv_num_3);
        keyDigit6                    = view.findViewById(R.id.tv_num_6);
        keyDigit8                    = view.findViewById(R.id.tv_num_8);
        submitTop                 = view.findViewById(R.id.tv_submit_top);
        keyLetterA                 = view.findViewById(R.id.tv_key_a);
        keyLetterB                 = view.findViewById(R.id.tv_key_b);
        keyLetterC                 = view.findViewById(R.id.tv_key_c);
        keyLetterD                 = view.findViewById(R.id.tv_key_d);
        keyLetterE                 = view.findViewById(R.id.tv_key_e);
        keyLetterF                 = view.findViewById(R.id.tv_key_f);
        keyLetterG                 = view.findViewById(R.id.tv_key_g);
        keyLetterH                 = view.findViewById(R.id.tv_key_h);
        keyLetterI                 = view.findViewById(R.id.tv_key_i);
        keyLetterJ                 = view.findViewById(R.id.tv_key_j);
        keyLetterK                 = view.findViewById(R.id.tv_key_k);
        keyLetterL                 = view.findViewById(R.id.tv_key_l);
        keyLetterM                 = view.findViewById(R.id.tv_key_m);
        keyLetterN                 = view.findViewById(R.id.tv_key_n);
        keyLetterO                 = view.findViewById(R.id.tv_key_o);
        keyLetterP                 = view.findViewById(R.id.tv_key_p);
        keyLetterQ                 = view.findViewById(R.id.tv_key_q);
        keyLetterR                 = view.findViewById(R.id.tv_key_r);
        keyLetterS                 = view.findViewById(R.id.tv_key_s);
        keyLetterT                 = view.findViewById(R.id.tv_key_t);
        keyLetterU                 = view.findViewById(R.id.tv_key_u);
        keyLetterV                 = view.findViewById(R.id.tv_key_v);
        keyLetterW                 = view.findViewById(R.id.tv_key_w);
        keyLetterX                 = view.findViewById(R.id.tv_key_x);
        keyLetterY                 = view.findViewById(R.id.tv_key_y);
        keyLetterZ                 = view.findViewById(R.id.tv_key_z);
        caseToggle            = view.findViewById(R.id.tv_xiaoxie);
        submitBottom                   = view.findViewById(R.id.tv_submit_bottom);
        // The initial backgrounds match caseMode "xiaoxie", shift off, and tab one selected.
        caseToggle.setBackgroundResource(R.drawable.ic_xiaoxie);
        tabOneButton          = view.findViewById(R.id.btn_tab1);
        tabTwoButton             = view.findViewById(R.id.btn_tab2);
        tabThreeButton           = view.findViewById(R.id.btn_tab3);
        panelOne         = view.findViewById(R.id.ll_layout_tab1);
        panelTwo         = view.findViewById(R.id.ll_layout_tab2);
        panelThree        = view.findViewById(R.id.ll_layout_tab3);
        tabOneButton.setBackgroundResource(com.tencent.liteav.demo.play.R.color.white);
        tabTwoButton.setBackgroundResource(R.color.color_18159B);
        tabThreeButton.setBackgroundResource(R.color.color_18159B);
        panelOne.setVisibility(View.VISIBLE);
        panelTwo.setVisibility(View.GONE);
        panelThree.setVisibility(View.GONE);
        shiftIcon              = view.findViewById(R.id.iv_shift);
        shiftIcon.setBackgroundResource(R.drawable.ic_shift);
        resultLabel          = view.findViewById(R.id.tv_result);
        // Every id in viewIds gets the throttled handler. Ids missing from this layout yield null
        // entries, which bindClickHandlers skips.
        bindClickHandlers(findViews(view, viewIds));
        // JavaScript and the bridge are set up before the page loads, so the page can call the
        // bridge during loading.
        setupWebView();
        webView.loadUrl("file:///android_asset/input/index_input.html");
        // The digit, case and tab controls get plain listeners without throttling.
        setupClickListeners();
    }

    // ---- 公式提交回调 ----

    /**
     * 设置公式提交回调，用于将用户完成的公式写回外部。
     *
     * @param listener 公式提交回调
     */
    public void setFormulaListener(FormulaSubmitListener listener) {
        // Only one listener is kept; each call replaces the previous one.
        this.formulaListener = listener;
    }

    /**
     * 设置锚点和键盘模式。
     *
     * @param anchorView   锚点 View
     * @param keyboardType 键盘类型："1"=汉字模式 "2"=数学模式 "3" 及其他=混合模式
     */
    public void setAnchorAndMode(View anchorView, String keyboardType) {
        this.anchorView = anchorView;
        // A null keyboardType throws NullPointerException from the string switch. Only mode
        // changes here; the layout is not updated until applyModeLayout or setLatex runs.
        switch (keyboardType) {
            case "1":
                mode = KeyboardMode.Chinese;
                break;
            case "2":
                mode = KeyboardMode.Mathematics;
                break;
            case "3":
                mode = KeyboardMode.Mathematics_Chinese;
                break;
            // Any value other than "1" or "2" gives the same mode as "3".
            default:
                mode = KeyboardMode.Mathematics_Chinese;
                break;
        }
    }

    // ---- WebView 初始化 ----

    /**
     * 初始化 WebView，开启 JavaScript 并注册 JavaScript Bridge。
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes a presenter built with this popup as its BaseView to the page's scripts, under
        // the name given here.
        webView.addJavascriptInterface(new X5WebPresenter(activity, this), "TongyiEduBridge");
    }

    // ---- 弹窗显示 ----

    /**
     * 处理外部视图的软键盘后，延迟 200ms 在锚点底部展示弹窗。
     */
    public final void scheduleShowPopup() {
        // The keyboard is hidden first, and the 200 ms delay gives it time to close before the
        // popup appears. anchorView must be set by then.
        KeyboardUtils.hideSoftInput(contentView);
        mainHandler.postDelayed(this::showAtBottom, 200L);
    }

    /**
     * 关闭弹窗，200ms 后处理外部视图的软键盘，500ms 后使外部 EditText 获取焦点。
     */
    public final void dismissAndFocus() {
        // Dismisses first and posts afterwards, so dismiss's callback purge does not cancel these
        // tasks. Although posted second, the 200 ms keyboard call runs before the 500 ms focus
        // call.
        PrivoBexPopup.this.dismiss();
        mainHandler.postDelayed(this::focusInputField, 500L);
        mainHandler.postDelayed(this::hideSoftKeyboard, 200L);
    }

    /**
     * 将 PopupWindow 显示在锚点窗口底部居中。
     */
    private void showAtBottom() {
        // Uses the anchor's window, with zero offsets from the bottom centre.
        showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 让外部 EditText 获取焦点。
     */
    private void focusInputField() {
        inputField.requestFocus();
    }

    /**
     * 对外部视图调用软键盘工具。
     */
    private void hideSoftKeyboard() {
        // Calls showSoftInput on the external view, so the system keyboard opens for its field.
        KeyboardUtils.showSoftInput(contentView);
    }

    // ---- 模式驱动的整体布局 ----

    /**
     * 根据当前键盘模式完成 UI 切换：
     * <ul>
     *   <li>{@code Chinese}：更新布局后关闭弹窗</li>
     *   <li>{@code Mathematics}：更新布局后延迟显示弹窗</li>
     *   <li>{@code Mathematics_Chinese}：更新布局后关闭弹窗</li>
     * </ul>
     */
    public final void applyModeLayout() {
        // Visibility is set first. Then only Mathematics shows the popup, while both Chinese modes
        // dismiss it and hand focus back to the external field.
        updateLayoutForMode();
        switch (mode) {
            case Chinese:
                dismissAndFocus();
                break;
            case Mathematics:
                scheduleShowPopup();
                break;
            case Mathematics_Chinese:
                dismissAndFocus();
                break;
        }
    }

    // ---- Latex 读取/写入入口 ----

    /**
     * 从外部设置当前的 LaTeX 值并应用到界面。
     *
     * @param latex LaTeX 字符串，可为 null（重置为空）
     */
    public void setLatex(String latex) {
        // Non-Chinese values are escaped to survive inside writeField('...'): backslashes are
        // doubled and single quotes become \'. For example, \frac{1}{2} becomes \\frac{1}{2},
        // which the JS literal turns back into \frac{1}{2}. Chinese text goes into the EditText
        // unchanged.
        if (!TextUtils.isEmpty(latex) && mode != KeyboardMode.Chinese) {
            latex = latex.replace("\\", "\\\\").replace("'", "\\'");
        }
        switch (mode) {
            case Chinese:
                // Null or empty input clears the field; otherwise the cursor moves to the end of
                // the text.
                inputField.setText(TextUtils.isEmpty(latex) ? "" : latex);
                if (!TextUtils.isEmpty(latex)) {
                    inputField.setSelection(latex.length());
                }
                break;
            // Modes other than Chinese pass the escaped value to loadLatexPage.
            case Mathematics:
            case Mathematics_Chinese:
                loadLatexPage(latex);
            default:
                loadLatexPage(latex);
                break;
        }
        // Finally shows or dismisses the popup according to mode.
        applyModeLayout();
    }

    // ---- 批量点击监听 ----

    /**
     * 对视图列表批量设置统一的防抖点击事件。
     * <p>每个点击按 100ms 防抖，结果由 {@link #onClickEvent} 分发处理。
     *
     * @param views 需要绑定的视图列表
     */
    @SuppressLint("CheckResult")
    public void bindClickHandlers(ArrayList<View> views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    // throttleFirst lets the first click through and drops further clicks for 100
                    // ms. Taps at 0, 60 and 130 ms are handled at 0 and 130.
                    RxView.clicks(view).throttleFirst(100L, TimeUnit.MILLISECONDS).subscribe(clickEvent -> {
                        onClickEvent(view, clickEvent);
                    });
                }
            }
        }
    }

    /**
     * 防抖后的点击事件，交给 {@link #onKeyClick} 处理。
     */
    private void onClickEvent(View view, Unit clickEvent) throws Exception {
        // The Unit payload carries no data; only the clicked view matters.
        onKeyClick(view);
    }

    /**
     * 键盘按键点击：向公式编辑器写入对应内容或切换面板。
     */
    @SuppressLint("NonConstantResourceId")
    public void onKeyClick(View view) {
        // 为 true 时，写入符号后从符号面板返回上一级面板
        boolean hideKeyboard = false;
        String str = "";
        // Cases are matched on literal numeric view ids. Each case sets str for writing, switches
        // panels, deletes, submits, toggles shift or dismisses.
        switch (view.getId()) {
            case 2131296287:
                // Letter keys read their key's current label, so after toggleCase the same key
                // writes the upper-case letter.
                str = keyLetterA.getText().toString();
                break;
            case 2131296288:
                str = "a";
                break;
            case 2131296289:
                keyboardPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
                break;
            case 2131296355:
                str = "+";
                break;
            case 2131296373:
                str = keyLetterB.getText().toString();
                break;
            case 2131296374:
                str = "b";
                break;
            case 2131296376:
                str = "%";
                // Marks a key that sends the user back from the symbol panel after writing, unless
                // shift is active.
                hideKeyboard = true;
                break;
            case 2131296417:
                str = keyLetterC.getText().toString();
                break;
            case 2131296485:
                str = keyLetterD.getText().toString();
                break;
            case 2131296486:
                // The Java literal holds two backslashes and then neq. Inside the JS single-quoted
                // string these collapse to one, so the page receives \neq.
                str = "\\\\neq";
                hideKeyboard = true;
                break;
            case 2131296487:
                str = "\\\\times";
                hideKeyboard = true;
                break;
            case 2131296488:
                str = "\\\\times10^{}";
                hideKeyboard = true;
                break;
            case 2131296489:
                str = "\\\\div";
                hideKeyboard = true;
                break;
            case 2131296490:
                // At runtime the middle part is four backslashes, which the JS literal reduces to
                // two: the LaTeX row break between the two empty groups.
                str = "\\\\begin{equation}{}\\\\\\\\{}\\\\end{equation}";
                hideKeyboard = true;
                break;
            case 2131296491:
                str = ">";
                hideKeyboard = true;
                break;
            case 2131296492:
                str = "\\\\ge";
                hideKeyboard = true;
                break;
            case 2131296493:
                str = "=";
                hideKeyboard = true;
                break;
            case 2131296494:
                str = "\\\\sqrt[]{}";
                hideKeyboard = true;
                break;
            case 2131296495:
                str = "或";
                hideKeyboard = true;
                break;
            case 2131296496:
                str = "\\\\pm";
                hideKeyboard = true;
                break;
            case 2131296497:
                str = "\\\\left| {} \\\\right|";
                hideKeyboard = true;
                break;
            case 2131296500:
                str = "\\\\left(  \\\\right)";
                hideKeyboard = true;
                break;
            case 2131296501:
                str = ":";
                hideKeyboard = true;
                break;
            case 2131296502:
                str = "且";
                hideKeyboard = true;
                break;
            case 2131296503:
                str = "x_1";
                hideKeyboard = true;
                break;
            case 2131296504:
                str = "x_2";
                hideKeyboard = true;
                break;
            case 2131296505:
                str = "\\\\left(  \\\\right)_{}";
                hideKeyboard = true;
                break;
            case 2131296506:
                str = "<";
                hideKeyboard = true;
                break;
            case 2131296507:
                str = "\\\\leq";
                hideKeyboard = true;
                break;
            case 2131296508:
                str = "x^2";
                hideKeyboard = true;
                break;
            case 2131296509:
                str = "\\\\approx";
                hideKeyboard = true;
                break;
            case 2131296510:
                str = "\\\\left[ \\\\right]";
                hideKeyboard = true;
                break;
            case 2131296516:
                str = ">";
                break;
            case 2131296556:
                // 删除
                webView.loadUrl("javascript:textField.keystroke('Backspace')");
                refreshLatex();
                break;
            case 2131296558:
                str = "=";
                break;
            case 2131296570:
                str = ".";
                break;
            case 2131296578:
                str = ",";
                break;
            case 2131296588:
                str = keyLetterE.getText().toString();
                break;
            case 2131296593:
                str = "8";
                break;
            case 2131296603:
                str = "^2";
                break;
            case 2131296627:
                str = keyLetterF.getText().toString();
                break;
            case 2131296644:
                str = "5";
                break;
            case 2131296657:
                str = "4";
                break;
            case 2131296662:
                // 从键盘面板进入符号面板
                keyboardPanel.setVisibility(View.GONE);
                inputPanel.setVisibility(View.VISIBLE);
                inputSource = "keyboard";
                break;
            case 2131296663:
                // 从符号面板返回
                if (inputSource.equals("text")) {
                    textPanel.setVisibility(View.VISIBLE);
                    inputPanel.setVisibility(View.GONE);
                } else {
                    keyboardPanel.setVisibility(View.VISIBLE);
                    inputPanel.setVisibility(View.GONE);
                }
                break;
            case 2131296665:
                // 删除
                webView.loadUrl("javascript:textField.keystroke('Backspace')");
                refreshLatex();
                break;
            case 2131296669:
                str = keyLetterG.getText().toString();
                break;
            case 2131296670:
                str = "\\\\sqrt{}";
                break;
            case 2131296694:
                str = keyLetterH.getText().toString();
                break;
            case 2131296706:
                str = keyLetterI.getText().toString();
                break;
            case 2131296711:
                str = "\\\\frac{}{}";
                break;
            case 2131296869:
                str = keyLetterJ.getText().toString();
                break;
            case 2131296870:
                str = "-";
                break;
            case 2131296871:
                str = "\\\\alpha";
                hideKeyboard = true;
                break;
            case 2131296872:
                str = "\\\\beta";
                hideKeyboard = true;
                break;
            case 2131296873:
                str = "\\\\bot";
                hideKeyboard = true;
                break;
            case 2131296874:
                str = "\\\\cos";
                hideKeyboard = true;
                break;
            case 2131296875:
                str = "\\\\left(  \\\\right)^\\\\circ";
                hideKeyboard = true;
                break;
            case 2131296876:
                // \\' in Java is a backslash and a quote, which the JS literal reads as an escaped
                // quote. The page receives \left( \right)' with a prime.
                str = "\\\\left( \\\\right)\\'";
                hideKeyboard = true;
                break;
            case 2131296877:
                str = "\\\\angle";
                hideKeyboard = true;
                break;
            case 2131296880:
                str = "\\\\left( \\\\right)\\'\\'";
                hideKeyboard = true;
                break;
            case 2131296881:
                str = "\\\\pi";
                hideKeyboard = true;
                break;
            case 2131296882:
                str = "\\\\pi r^2";
                hideKeyboard = true;
                break;
            case 2131296883:
                str = "\\\\cong";
                hideKeyboard = true;
                break;
            case 2131296884:
                str = "\\\\Delta";
                hideKeyboard = true;
                break;
            case 2131296885:
                // Contains no backslash or quote, so it reaches the page unchanged.
                str = "//";
                hideKeyboard = true;
                break;
            case 2131296886:
                str = "\\\\theta";
                hideKeyboard = true;
                break;
            case 2131296887:
                str = "\\\\sin";
                hideKeyboard = true;
                break;
            case 2131296888:
                str = "\\\\tan";
                hideKeyboard = true;
                break;
            case 2131296889:
                str = "\\\\sim";
                hideKeyboard = true;
                break;
            case 2131296924:
                str = keyLetterK.getText().toString();
                break;
            case 2131296928:
                str = "()";
                break;
            case 2131296929:
                str = keyLetterL.getText().toString();
                break;
            case 2131297096:
                str = keyLetterM.getText().toString();
                break;
            case 2131297168:
                str = keyLetterN.getText().toString();
                break;
            case 2131297170:
                str = "^{}";
                break;
            case 2131297177:
                str = "9";
                break;
            case 2131297183:
                str = keyLetterO.getText().toString();
                break;
            case 2131297186:
                str = "1";
                break;
            case 2131297190:
                str = keyLetterP.getText().toString();
                break;
            case 2131297301:
                str = "+";
                break;
            case 2131297302:
                str = "=";
                break;
            case 2131297303:
                str = "-";
                break;
            case 2131297304:
                str = keyLetterQ.getText().toString();
                break;
            case 2131297305:
                // 公式提交
                submitFormula();
                break;
            case 2131297308:
                // 删除
                webView.loadUrl("javascript:textField.keystroke('Backspace')");
                refreshLatex();
                break;
            case 2131297309:
                // 公式提交
                submitFormula();
                break;
            case 2131297312:
                str = keyLetterR.getText().toString();
                break;
            case 2131297372:
                str = keyLetterS.getText().toString();
                break;
            case 2131297406:
                str = "7";
                break;
            case 2131297431:
                str = "6";
                break;
            case 2131297475:
                // shift 锁定时，写入符号后停留在符号面板
                if (shiftActive) {
                    shiftIcon.setBackgroundResource(R.drawable.ic_shift);
                    shiftActive = false;
                } else {
                    shiftIcon.setBackgroundResource(2131231193);
                    shiftActive = true;
                }
                break;
            case 2131297482:
                str = keyLetterT.getText().toString();
                break;
            case 2131297499:
                // 关闭弹窗
                dismiss();
                break;
            case 2131297537:
                str = "3";
                break;
            case 2131297841:
                str = "2";
                break;
            case 2131297843:
                str = keyLetterU.getText().toString();
                break;
            case 2131297856:
                str = keyLetterV.getText().toString();
                break;
            case 2131297909:
                str = keyLetterW.getText().toString();
                break;
            case 2131297921:
                str = keyLetterX.getText().toString();
                break;
            case 2131297922:
                str = "x";
                break;
            case 2131297923:
                str = "(1)";
                hideKeyboard = true;
                break;
            case 2131297924:
                str = "(10)";
                hideKeyboard = true;
                break;
            case 2131297925:
                str = "(2)";
                hideKeyboard = true;
                break;
            case 2131297926:
                str = "(3)";
                hideKeyboard = true;
                break;
            case 2131297927:
                str = "(4)";
                hideKeyboard = true;
                break;
            case 2131297928:
                str = "(5)";
                hideKeyboard = true;
                break;
            case 2131297929:
                str = "(6)";
                hideKeyboard = true;
                break;
            case 2131297930:
                str = "(7)";
                hideKeyboard = true;
                break;
            case 2131297931:
                str = "(8)";
                hideKeyboard = true;
                break;
            case 2131297932:
                str = "(9)";
                hideKeyboard = true;
                break;
            case 2131297933:
                str = "①";
                hideKeyboard = true;
                break;
            case 2131297934:
                str = "⑩";
                hideKeyboard = true;
                break;
            case 2131297935:
                str = "②";
                hideKeyboard = true;
                break;
            case 2131297936:
                str = "③";
                hideKeyboard = true;
                break;
            case 2131297937:
                str = "④";
                hideKeyboard = true;
                break;
            case 2131297938:
                str = "⑤";
                hideKeyboard = true;
                break;
            case 2131297939:
                str = "⑥";
                hideKeyboard = true;
                break;
            case 2131297940:
                str = "⑦";
                hideKeyboard = true;
                break;
            case 2131297941:
                str = "⑧";
                hideKeyboard = true;
                break;
            case 2131297942:
                str = "⑨";
                hideKeyboard = true;
                break;
            case 2131297943:
                str = "<";
                break;
            case 2131297948:
                str = keyLetterY.getText().toString();
                break;
            case 2131297949:
                str = "y";
                break;
            case 2131297951:
                str = keyLetterZ.getText().toString();
                break;
            case 2131297953:
                // Switches straight from the text panel to the keyboard panel without visiting the
                // symbol panel, so inputSource is left unchanged.
                keyboardPanel.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.GONE);
                break;
            case 2131297954:
                // 从文本面板进入符号面板
                textPanel.setVisibility(View.GONE);
                inputPanel.setVisibility(View.VISIBLE);
                inputSource = "text";
                break;
            case 2131297955:
                str = "0";
                break;
            default:
                break;
        }
        // Cases that only switch panels, delete, submit, toggle shift or dismiss leave str empty,
        // so nothing is written.
        if (!TextUtils.isEmpty(str)) {
            writeField2(str);
        }
        // Runs after the write, so the symbol lands before the panel changes.
        if (hideKeyboard) {
            updateInputVisibility();
        }
    }

    /**
     * 向网页中的公式编辑器写入内容，并刷新当前 LaTeX。
     *
     * @param value 要写入的内容
     */
    public final void writeField2(String value) {
        // The value is spliced into a single-quoted JS literal without escaping here. Callers must
        // escape backslashes and quotes beforehand, as setLatex and the key constants do: "x^2"
        // yields javascript:writeField('x^2').
        webView.loadUrl("javascript:writeField('" + value + "')");
        // Reading back after every write keeps currentValue and the submit colours in step with
        // the page.
        refreshLatex();
    }

    /**
     * 重新加载公式页面，并在加载完成后写入给定内容。
     *
     * @param value 要写入的内容
     */
    public final void loadLatexPage(String value) {
        // Each call installs a new client, so on the next page finish only the latest value is
        // rewritten. The client also stays installed, so any later page finish writes this value
        // again.
        webView.reload();
        webView.setWebViewClient(new WebViewClient() {
            private void writeFieldFromPage(String latex) {
                writeField2(latex);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                activity.runOnUiThread(() -> {
                    writeFieldFromPage(value);
                });
            }
        });
        // Also writes to the page immediately, before the reload has finished.
        writeField2(value);
        updateInputVisibility();
    }


    // ---- ID 配置 ----

    /**
     * 需要绑定防抖点击事件的所有按键 ID。
     */
    public final int[] viewIds = new int[]{
            2131297499, 2131297922, 2131297949, 2131296288, 2131296374, 2131296711, 2131296603,
            2131297170, 2131296670, 2131297186, 2131296657, 2131297406, 2131297841, 2131296644, 2131296593, 2131297955,
            2131297537, 2131297431, 2131297177, 2131296570, 2131296556, 2131296355, 2131296870, 2131296558, 2131296289,
            2131296662, 2131297943, 2131296516, 2131296928, 2131296578, 2131297309, 2131297304, 2131297909, 2131296588,
            2131297312, 2131297482, 2131297948, 2131297843, 2131296706, 2131297183, 2131297190, 2131296287, 2131297372,
            2131296485, 2131296627, 2131296669, 2131296694, 2131296869, 2131296924, 2131296929, 2131297951, 2131297921,
            2131296417, 2131297856, 2131296373, 2131297168, 2131297096, 2131297308, 2131297953, 2131297954, 2131297301,
            2131297303, 2131297302, 2131297305, 2131296487, 2131296489, 2131296496, 2131296493, 2131296376, 2131296506,
            2131296491, 2131296507, 2131296492, 2131296486, 2131296490, 2131296494, 2131296497, 2131296505, 2131296488,
            2131296508, 2131296503, 2131296504, 2131296500, 2131296510, 2131296501, 2131296509, 2131296495, 2131296502,
            2131296877, 2131296884, 2131296875, 2131296881, 2131296882, 2131296889, 2131296883, 2131296887, 2131296874,
            2131296888, 2131296873, 2131296885, 2131296871, 2131296872, 2131296886, 2131296876, 2131296880, 2131297933,
            2131297935, 2131297936, 2131297937, 2131297938, 2131297939, 2131297940, 2131297941, 2131297942, 2131297934,
            2131297923, 2131297925, 2131297926, 2131297927, 2131297928, 2131297929, 2131297930, 2131297931, 2131297932,
            2131297924, 2131296663, 2131297475, 2131296665
    };

    // ---- 状态 ----

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Digit keys with their own unthrottled listeners, which write a fixed digit and bypass
     * onKeyClick.
     */
    public TextView keyDigit3;
    public TextView keyDigit6;
    public TextView keyDigit8;
    /**
     * Letter keys. onKeyClick reads their labels as output, and toggleCase rewrites them.
     */
    public TextView keyLetterA;
    public TextView keyLetterB;
    public TextView keyLetterC;
    public TextView keyLetterD;
    public TextView keyLetterE;
    public TextView keyLetterF;
    public TextView keyLetterG;
    public TextView keyLetterH;
    public TextView keyLetterI;
    public TextView keyLetterJ;
    public TextView keyLetterK;
    public TextView keyLetterL;
    public TextView keyLetterM;
    public TextView keyLetterN;
    public TextView keyLetterO;
    public TextView keyLetterP;
    public TextView keyLetterQ;
    public TextView keyLetterR;
    public TextView keyLetterS;
    public TextView keyLetterT;
    public TextView keyLetterU;
    public TextView keyLetterV;
    public TextView keyLetterW;
    public TextView keyLetterX;
    public TextView keyLetterY;
    public TextView keyLetterZ;
    /**
     * The EditText from the external view. The confirm listener reads and clears it, setLatex
     * fills it in Chinese mode, and focusInputField focuses it.
     */
    public EditText inputField;

    /**
     * A reused list. findViews clears and refills it, and returns this same object rather than a
     * copy.
     */
    public final ArrayList<View> clickableViews = new ArrayList<>();

    /**
     * 批量根据 ID 数组查找视图并加入列表。
     *
     * @param parentView 父布局
     * @param ids        要查找的 ID 数组
     * @return 找到的视图列表
     */
    public final ArrayList<View> findViews(View parentView, int[] ids) {
        clickableViews.clear();
        for (int id : ids) {
            // Ids not found still add a null entry, so positions line up with the id array;
            // bindClickHandlers skips the nulls.
            View view = parentView.findViewById(id);
            clickableViews.add(view);
        }
        return clickableViews;
    }

    // ---- 点击监听 ----

    public final void setupClickListeners() {
        keyDigit3.setOnClickListener(view -> selectTypeThree(view));
        keyDigit6.setOnClickListener(view -> selectTypeSix(view));
        keyDigit8.setOnClickListener(view -> selectTypeEight(view));
        caseToggleArea.setOnClickListener(view -> toggleCase(view));
        tabOneButton.setOnClickListener(view -> selectTabOne(view));
        tabTwoButton.setOnClickListener(view -> selectTabTwo(view));
        tabThreeButton.setOnClickListener(view -> selectTabThree(view));
    }

    /**
     * Writes the digit and refreshes, like a writeField2 call. The digit needs no escaping.
     */
    private void selectTypeEight(View view) {
        fieldType = "8";
        webView.loadUrl("javascript:writeField('"+fieldType+"')");
        refreshLatex();
    }


    private void selectTypeSix(View view) {
        fieldType = "6";
        webView.loadUrl("javascript:writeField('"+fieldType+"')");
        refreshLatex();
    }


    private void selectTypeThree(View view) {
        fieldType = "3";
        webView.loadUrl("javascript:writeField('"+fieldType+"')");
        refreshLatex();
    }


    /**
     * Any caseMode other than "xiaoxie" switches back to lower case. The labels change along with
     * the icon, which is what makes the letter keys in onKeyClick emit the new case.
     */
    private void toggleCase(View view) {
        if (caseMode.equals("xiaoxie")) {
            caseMode = "daxie";
            keyLetterA.setText("A");keyLetterB.setText("B");keyLetterC.setText("C");keyLetterD.setText("D");keyLetterE.setText("E");keyLetterF.setText("F");keyLetterG.setText("G");keyLetterH.setText("H");keyLetterI.setText("I");
            keyLetterJ.setText("J");keyLetterK.setText("K");keyLetterL.setText("L");keyLetterM.setText("M");keyLetterN.setText("N");keyLetterO.setText("O");keyLetterP.setText("P");keyLetterQ.setText("Q");keyLetterR.setText("R");
            keyLetterS.setText("S");keyLetterT.setText("T");keyLetterU.setText("U");keyLetterV.setText("V");keyLetterW.setText("W");keyLetterX.setText("X");keyLetterY.setText("Y");keyLetterZ.setText("Z");
            caseToggle.setBackgroundResource(R.drawable.ic_daxie);
        } else {
            caseMode = "xiaoxie";
            keyLetterA.setText("a");keyLetterB.setText("b");keyLetterC.setText("c");keyLetterD.setText("d");keyLetterE.setText("e");keyLetterF.setText("f");keyLetterG.setText("g");keyLetterH.setText("h");keyLetterI.setText("i");
            keyLetterJ.setText("j");keyLetterK.setText("k");keyLetterL.setText("l");keyLetterM.setText("m");keyLetterN.setText("n");keyLetterO.setText("o");keyLetterP.setText("p");keyLetterQ.setText("q");keyLetterR.setText("r");
            keyLetterS.setText("s");keyLetterT.setText("t");keyLetterU.setText("u");keyLetterV.setText("v");keyLetterW.setText("w");keyLetterX.setText("x");keyLetterY.setText("y");keyLetterZ.setText("z");
            caseToggle.setBackgroundResource(R.drawable.ic_xiaoxie);
        }
    }


    /**
     * All three buttons and panels are set on each call, so selecting a tab that is already
     * selected changes nothing.
     */
    private void selectTabTwo(View view) {
        tabOneButton.setBackgroundResource(R.color.color_18159B);
        tabTwoButton.setBackgroundResource(com.tencent.liteav.demo.play.R.color.white);
        tabThreeButton.setBackgroundResource(R.color.color_18159B);
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.VISIBLE);
        panelThree.setVisibility(View.GONE);
    }


    private void selectTabThree(View view) {
        tabOneButton.setBackgroundResource(R.color.color_18159B);
        tabTwoButton.setBackgroundResource(R.color.color_18159B);
        tabThreeButton.setBackgroundResource(com.tencent.liteav.demo.play.R.color.white);
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.GONE);
        panelThree.setVisibility(View.VISIBLE);
    }


    private void selectTabOne(View view) {
        tabOneButton.setBackgroundResource(com.tencent.liteav.demo.play.R.color.white);
        tabTwoButton.setBackgroundResource(R.color.color_18159B);
        tabThreeButton.setBackgroundResource(R.color.color_18159B);
        panelOne.setVisibility(View.VISIBLE);
        panelTwo.setVisibility(View.GONE);
        panelThree.setVisibility(View.GONE);
    }

    /**
     * The presenter may call these BaseView methods through the bridge; here they do nothing.
     */
    @Override
    public void showLoadView() {
        // 空实现
    }

    @Override
    public void dismissLoadView() {
        // 空实现
    }

    @Override
    public void showTitle(String message) {
        // 空实现
    }

    @Override
    public void invokeJsCallback(String title, String message) {
        // 空实现
    }
}
