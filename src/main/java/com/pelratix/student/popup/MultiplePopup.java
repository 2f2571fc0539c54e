/*
 * Presents five fixed scale options in a positioned popup and hands the tapped value to a
 * ScaleListener, which it declares for itself and for MultipleFillPopup. The expected setup order
 * is construct, setScale, setScaleListener, show. onCreate binds the option views, highlights the
 * one whose value equals scale, and wires each view to a handler. A handler reports its value,
 * re-highlights through highlightOption, and dismisses. No handler writes back to scale, so the
 * field keeps its preset value after a selection.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.tencent.liteav.demo.play.R;

/**
 * Apart from the layout id, the logic matches MultipleFillPopup, so a change to the option values
 * or highlighting rules must be made in both classes.
 */
public class MultiplePopup extends PositionPopupView {

    /**
     * Used without a null check by every click handler, so it must be assigned before the user
     * taps an option.
     */
    public ScaleListener scaleListener;       // 监听器实例
    /**
     * Filled by findViewById in onCreate; each stays null until then.
     */
    public TextView option1Text;               // 选项1显示控件
    public TextView option2Text;               // 选项2显示控件
    public TextView option3Text;               // 选项3显示控件
    public TextView option4Text;               // 选项4显示控件
    public TextView option5Text;               // 选项5显示控件

    /**
     * Consulted once, in onCreate. A value that matches none of the five literals, including the
     * default 0, leaves all options with their layout backgrounds.
     */
    public float scale;                        // 当前倍数值

    /**
     * 设置当前选中的倍数
     * @param currentScale 当前选中的倍数 (0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
     * @return 返回当前Popup实例，用于链式调用
     */
    public MultiplePopup setScale(float currentScale) {
        // Has an effect only before onCreate; calling it on a popup already shown does not move
        // the highlight.
        this.scale = currentScale;  // 初始化传入的当前选中的倍数
        return this;
    }

    /**
     * 设置监听器
     * @param scaleListener 选择事件回调接口
     * @return 返回当前Popup实例，用于链式调用
     */
    public MultiplePopup setScaleListener(ScaleListener scaleListener) {
        // Click handlers read this field on every tap, so a replacement applies from the next
        // selection.
        this.scaleListener = scaleListener;  // 注册回调监听器
        return this;
    }

    /**
     * 构造函数
     * @param context 上下文
     */
    public MultiplePopup(Context context) {
        super(context);
    }

    /**
     * 初始化页面数据
     * 调用父类的初始化方法，并设置点击事件监听器
     */
    @Override
    public void onCreate() {
        // Binding, initial highlight and click wiring happen here, after super.onCreate, so the
        // views come from this popup's layout.
        super.onCreate();

        // 初始化各个选项的控件
        option1Text = findViewById(2131297734);
        option2Text = findViewById(2131297735);
        option3Text = findViewById(2131297736);
        option4Text = findViewById(2131297737);
        option5Text = findViewById(2131297738);

        // 根据当前scale值，设置相应选项的背景颜色
        if (scale == 0.75f) {
            // Resource 2131100038 marks the chosen option; the other four are set to transparent
            // so that only one stands out.
            option1Text.setBackgroundResource(2131100038);
            option2Text.setBackgroundResource(R.color.transparent);
            option3Text.setBackgroundResource(R.color.transparent);
            option4Text.setBackgroundResource(R.color.transparent);
            option5Text.setBackgroundResource(R.color.transparent);
        } else if (scale == 1.0f) {
            option1Text.setBackgroundResource(R.color.transparent);
            option2Text.setBackgroundResource(2131100038);
            option3Text.setBackgroundResource(R.color.transparent);
            option4Text.setBackgroundResource(R.color.transparent);
            option5Text.setBackgroundResource(R.color.transparent);
        } else if (scale == 1.25f) {
            option1Text.setBackgroundResource(R.color.transparent);
            option2Text.setBackgroundResource(R.color.transparent);
            option3Text.setBackgroundResource(2131100038);
            option4Text.setBackgroundResource(R.color.transparent);
            option5Text.setBackgroundResource(R.color.transparent);
        } else if (scale == 1.5f) {
            option1Text.setBackgroundResource(R.color.transparent);
            option2Text.setBackgroundResource(R.color.transparent);
            option3Text.setBackgroundResource(R.color.transparent);
            option4Text.setBackgroundResource(2131100038);
            option5Text.setBackgroundResource(R.color.transparent);
        } else if (scale == 2.0f) {
            option1Text.setBackgroundResource(R.color.transparent);
            option2Text.setBackgroundResource(R.color.transparent);
            option3Text.setBackgroundResource(R.color.transparent);
            option4Text.setBackgroundResource(R.color.transparent);
            option5Text.setBackgroundResource(2131100038);
        }

        // 设置点击事件监听器
        option1Text.setOnClickListener(v -> onScale075Click(v));
        option2Text.setOnClickListener(v -> onScale100Click(v));
        option3Text.setOnClickListener(v -> onScale125Click(v));
        option4Text.setOnClickListener(v -> onScale150Click(v));
        option5Text.setOnClickListener(v -> onScale200Click(v));
    }

    /**
     * 获取Popup的布局ID
     * @return Popup布局资源ID
     */
    @Override
    public int getImplLayoutId() {
        // The five option ids bound in onCreate must be present in this layout.
        return 2131493332;  // 返回自定义的Popup布局
    }

    /**
     * 选项1点击事件处理
     * 触发选择回调并更新选项背景
     */
    private void onScale075Click(View view) {
        // The callback fires first, then the highlight changes, then dismiss runs, so the caller
        // learns the value before the popup closes.
        scaleListener.onScaleSelected(0.75f);  // 执行回调并传递选中的倍数
        highlightOption(1);                    // 更新选项背景
        dismiss();                      // 关闭 Popup
    }

    /**
     * 选项2点击事件处理
     * 触发选择回调并更新选项背景
     */
    private void onScale100Click(View view) {
        // Same steps as onScale075Click, carrying 1.0 and option index 2.
        scaleListener.onScaleSelected(1.0f);   // 执行回调并传递选中的倍数
        highlightOption(2);                    // 更新选项背景
        dismiss();                      // 关闭 Popup
    }

    /**
     * 选项3点击事件处理
     * 触发选择回调并更新选项背景
     */
    private void onScale125Click(View view) {
        // Same steps, carrying 1.25 and option index 3.
        scaleListener.onScaleSelected(1.25f);  // 执行回调并传递选中的倍数
        highlightOption(3);                    // 更新选项背景
        dismiss();                      // 关闭 Popup
    }

    /**
     * 选项4点击事件处理
     * 触发选择回调并更新选项背景
     */
    private void onScale150Click(View view) {
        // Same steps, carrying 1.5 and option index 4.
        scaleListener.onScaleSelected(1.5f);   // 执行回调并传递选中的倍数
        highlightOption(4);                    // 更新选项背景
        dismiss();                      // 关闭 Popup
    }

    /**
     * 选项5点击事件处理
     * 触发选择回调并更新选项背景
     */
    private void onScale200Click(View view) {
        // Same steps, carrying 2.0 and option index 5.
        scaleListener.onScaleSelected(2.0f);   // 执行回调并传递选中的倍数
        highlightOption(5);                    // 更新选项背景
        dismiss();                      // 关闭 Popup
    }

    /**
     * 高亮选中的选项
     * 根据用户选择的选项，更新相应的背景颜色
     */
    public final void highlightOption(int selectedOption) {
        // 根据选中的选项，更新背景
        switch (selectedOption) {
            // The selection index is 1-based and runs to 5. Values outside 1..5 match no case, so
            // the backgrounds stay as they were.
            case 1:
                option1Text.setBackgroundResource(2131100038);
                option2Text.setBackgroundResource(R.color.transparent);
                option3Text.setBackgroundResource(R.color.transparent);
                option4Text.setBackgroundResource(R.color.transparent);
                option5Text.setBackgroundResource(R.color.transparent);
                break;
            case 2:
                option1Text.setBackgroundResource(R.color.transparent);
                option2Text.setBackgroundResource(2131100038);
                option3Text.setBackgroundResource(R.color.transparent);
                option4Text.setBackgroundResource(R.color.transparent);
                option5Text.setBackgroundResource(R.color.transparent);
                break;
            case 3:
                option1Text.setBackgroundResource(R.color.transparent);
                option2Text.setBackgroundResource(R.color.transparent);
                option3Text.setBackgroundResource(2131100038);
                option4Text.setBackgroundResource(R.color.transparent);
                option5Text.setBackgroundResource(R.color.transparent);
                break;
            case 4:
                option1Text.setBackgroundResource(R.color.transparent);
                option2Text.setBackgroundResource(R.color.transparent);
                option3Text.setBackgroundResource(R.color.transparent);
                option4Text.setBackgroundResource(2131100038);
                option5Text.setBackgroundResource(R.color.transparent);
                break;
            case 5:
                option1Text.setBackgroundResource(R.color.transparent);
                option2Text.setBackgroundResource(R.color.transparent);
                option3Text.setBackgroundResource(R.color.transparent);
                option4Text.setBackgroundResource(R.color.transparent);
                option5Text.setBackgroundResource(2131100038);
                break;
        }
    }

    /**
     * 定义选择事件回调接口
     */
    public interface ScaleListener {
        /**
         * 当用户选择一个倍数值时调用
         * @param value 选中的倍数值
         */
        void onScaleSelected(float value);
    }
}
