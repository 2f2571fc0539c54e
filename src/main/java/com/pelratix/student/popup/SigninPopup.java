package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.StringUtils;

/**
 * Cancel only calls s(). Confirm calls s() and then the listener.
 */
public class SigninPopup extends CenterPopupView {
    public TextView titleView;               // 标题显示控件
    public TextView contentView;             // 内容显示控件
    public String title;                    // 标题文本
    public String content;                  // 内容文本
    public ConfirmListener confirmListener;  // 确认监听器实例

    @Override
    public int getImplLayoutId() {
        return 2131493327;
    }

    /**
     * 构造函数
     * @param context 上下文对象
     * @param title 标题文本
     * @param content 内容文本
     * @param confirmListener 确认监听器
     */
    public SigninPopup(Context context,
                       String title,
                       String content,
                       ConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        // confirmListener must be non-null, because onConfirmClick calls it with no check.
        this.confirmListener = confirmListener;
    }

    /**
     * 初始化方法，用于设置视图内容和点击事件
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // 设置标题和内容文本
        this.titleView = this.findViewById(2131297722);
        // title is set with no check, unlike content, which keeps its layout text when StringUtils.isEmpty rejects
        // it.
        this.contentView = this.findViewById(2131297634);

        // 设置标题文本内容
        titleView.setText(title);

        // 设置描述文本内容，内容不为空时才设置
        if (!StringUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        // 设置取消按钮的点击事件
        this.findViewById(2131296568).setOnClickListener(view -> onCancelClick(view));

        // 设置确认按钮的点击事件
        this.findViewById(2131296569).setOnClickListener(view -> onConfirmClick(view));
    }

    /**
     * 取消按钮的点击事件处理
     * 关闭弹窗
     * @param view 被点击的视图
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 确认按钮的点击事件处理
     * 关闭弹窗并调用确认监听器的回调方法
     * @param view 被点击的视图
     */
    private void onConfirmClick(View view) {
        // s() runs before onConfirm, so the listener is called after the dismiss call, not before.
        dismiss();
        confirmListener.onConfirm();
    }

    /**
     * 确认按钮点击事件监听器接口
     */
    public interface ConfirmListener {
        /**
         * 确认点击事件回调
         */
        void onConfirm();

    }
}
