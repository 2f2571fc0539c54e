/*
 * Center popup showing agreement text with two tappable titles. Each title opens a page through
 * X5WebViewActivity.openUrl. Disagree and agree buttons both route to this view's onClick, which
 * reports the choice to an AgreementListener. Only the two-argument constructor sets that
 * listener. Without one, neither button calls anything or dismisses the popup.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelratix.student.activity.X5WebViewActivity;

public class PrivacyPopup extends CenterPopupView implements View.OnClickListener {
    // UI组件
    public TextView contentText;

    // 数据和监听器
    public PrivacyPopup.AgreementListener agreementListener;

    @Override
    public int getImplLayoutId() {
        return 2131493325;
    }

    /**
     * 构造函数
     * @param context 上下文
     */
    public PrivacyPopup(Context context) {
        super(context);
    }

    public PrivacyPopup(Context context, PrivacyPopup.AgreementListener listener) {
        super(context);
        this.agreementListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化视图
        this.contentText = findViewById(2131297615);
        TextView disagreeButton = findViewById(2131297598);
        TextView agreeButton = findViewById(2131297613);

        // 设置按钮点击事件
        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);

        // 设置协议文本内容
        setupPolicyText();
    }

    /**
     * Called from onCreate once contentText is bound, since SpanUtils writes into that view.
     */
    public final void setupPolicyText() {
        SpanUtils spanUtils = SpanUtils.with(this.contentText);

        // Each setClickSpan styles and makes clickable only the segment appended just before it,
        // so only the two bracketed titles become links.
        spanUtils.append("感谢您选择示例学堂\n")
                .append("我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用示例AI的产品前，请务必审慎阅读")
                .append("《用户协议》")
                .setClickSpan(Color.parseColor("#FFFDA935"), false, view -> X5WebViewActivity.openUrl("https://service.example/protocol/agreement"))
                .append("与")
                .append("《隐私政策》")
                .setClickSpan(Color.parseColor("#FFFDA935"), false, view -> X5WebViewActivity.openUrl("https://service.example/protocol/policy"))
                .append("内的内容，尤其是：\n")
                .append("1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；\n")
                .append("2.约定我们的限制责任、免责条款；\n")
                .append("3.我们的产品接入的第三方SDK相关信息；\n")
                .append("如果您对以上协议有任何疑问，可发邮件至contact@mail.example与我们联系。\n")
                .append("您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容，开始使用我们的产品和服务。")
                .create();

        // A highlight colour of 0 is fully transparent, so tapping a link leaves no coloured
        // selection box behind.
        contentText.setHighlightColor(0);
    }


    @Override
    public void onClick(View view) {
        // One listener serves both buttons, so the view id decides which callback fires. The popup
        // dismisses only after a listener has been called.
        if (view.getId() == 2131297598) {
            if (agreementListener != null) {
                agreementListener.onDisagree();
                dismiss();
            }
        } else if (view.getId() == 2131297613) {
            if (agreementListener != null) {
                agreementListener.onAgree();
                dismiss();
            }
        }
    }

    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }

}
