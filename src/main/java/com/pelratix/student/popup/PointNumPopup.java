/*
 * Center popup that shows the score as "+", the score in a larger font, then a fixed suffix. It
 * picks one of two messages depending on whether the score string is exactly "0", and dismisses
 * itself three seconds after onCreate.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PointNumPopup extends CenterPopupView {
    public String score;           // 分数显示内容

    @Override
    public int getImplLayoutId() {
        return 2131493324;
    }

    // 分数显示控件
    public TextView scoreText;

    // 提示信息显示控件
    public TextView hintText;

    /**
     * 构造函数
     * @param context 上下文对象
     * @param score 总分信息
     */
    public PointNumPopup(Context context, String score) {
        super(context);
        // Stored at construction because onCreate needs it immediately to build the spans.
        this.score = score;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // In the SpanUtils chain below, setFontSize(35, true) applies only to the score segment
        // appended just before it; true means the size is in dp.
        this.scoreText = this.findViewById(2131297722);
        this.hintText = this.findViewById(2131297615);

        /**
         * 使用 SpanUtils 设置分数文本的样式
         * 设置 "+",分数,"学习豆" 三个部分的显示信息
         */
        SpanUtils.with(this.scoreText)
                .append("+")
                .append(score)
                .setFontSize(35, true)
                .append("学习豆")
                .create();

        /**
         * 判断分数是否为0，若为0则显示提示，否则显示励志语
         */
        if (score.equals("0")) {
            // Only the exact string "0" selects this message; "00" or " 0" fall to the other
            // branch.
            this.hintText.setText("本次成绩不理想，请继续加油！");
        } else {
            // 分数不为0时显示励志语
            this.hintText.setText("太棒了，继续努力吧！");
        }

        /**
         * 使用 Handler 延迟关闭弹窗
         * 在 3 秒后执行 dismissDelayed 方法
         */
        new Handler(Looper.getMainLooper()).postDelayed(() -> this.dismissDelayed(), 3000L);
    }

    /**
     * 延迟隐藏弹窗的方法
     */
    private void dismissDelayed() {
        // Posted to the main looper 3000 ms after onCreate, so it runs whether or not the popup
        // was closed earlier.
        dismiss();
    }

}
