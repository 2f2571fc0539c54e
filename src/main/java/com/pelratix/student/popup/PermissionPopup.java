package com.pelratix.student.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.StringUtils;

/**
 * Center popup with title, content and footer texts. Each keeps its layout text when StringUtils.isEmpty rejects
 * its value.
 */
public class PermissionPopup extends CenterPopupView {

    /**
     * There are no setters for these public fields, so callers assign them directly before the
     * popup builds its views.
     */
    public String contentValue;    // 内容区域显示文本
    public String footerValue;     // 底部区域显示文本
    public String titleValue;      // 标题区域显示文本

    @Override
    public int getImplLayoutId() {
        return 2131493322;  // 返回自定义布局资源ID
    }

    // 标题显示控件
    public TextView titleText;
    // 内容显示控件
    public TextView contentText;

    // 底部显示控件
    public TextView footerText;
    // 关闭按钮控件
    public TextView closeButton;

    /**
     * 构造函数
     * @param context 上下文
     */
    public PermissionPopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化各显示控件
        titleText = (TextView)findViewById(2131297803);
        contentText = (TextView)findViewById(2131297615);
        footerText = (TextView)findViewById(2131297802);
        // The close button does nothing except call s(), and no listener is told.
        closeButton = (TextView)findViewById(2131297786);

        if (!StringUtils.isEmpty(this.titleValue)) {
            // 如果标题内容有效，则显示标题
            this.titleText.setText(this.titleValue);
        }


        /**
         * 显示内容区域文本
         * 如果内容非空则设置到contentText控件
         */
        if (!StringUtils.isEmpty(this.contentValue)) {
            // 如果内容区域文本有效，则显示内容区域
            this.contentText.setText(this.contentValue);
        }

        /**
         * 显示底部文本
         * 如果底部文本非空则设置到footerText控件
         */
        if (!StringUtils.isEmpty(this.footerValue)) {
            // 如果底部文本有效，则显示底部区域
            this.footerText.setText(this.footerValue);
        }

        /**
         * 为关闭按钮设置点击事件监听器
         */
        closeButton.setOnClickListener(v -> this.dismiss());
    }
}
