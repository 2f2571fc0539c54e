/*
 * Bottom sheet that fills a title, a name line, a masked phone number and an image from string
 * fields. Callers set these fields through the chained setters before the popup is shown. onCreate
 * reads each field once. An empty value keeps the layout text, shows fixed placeholder text, hides
 * the copy button, or skips the image load, depending on the field. The copy button copies
 * copyText, not the phone number, through StringUtil and toasts the result; the close button
 * dismisses.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.demo.play.R;

import app.util.StringUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

public class PermissionNewPopup extends BottomPopupView {
    public String avatarUrl;     // 头像图片URL
    public String copyText;      // 可复制的文本内容
    public String maskedPhone;   // 脱敏处理后的手机号
    public String orgName;       // 机构全称
    public String titleText;     // 标题文本内容

    @Override
    public int getImplLayoutId() {
        return 2131493270;
    }

    public PermissionNewPopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView title = (TextView)findViewById(2131297694);
        TextView orgNameTextView = (TextView)findViewById(2131297578);
        TextView phoneTextView = (TextView)findViewById(2131297719);
        ImageView avatarImageView = (ImageView)findViewById(R.id.imageView);
        TextView copyButton = (TextView)findViewById(2131297620);
        TextView closeButton = (TextView)findViewById(2131297786);

        // 设置标题文本
        if (!StringUtils.isEmpty(this.titleText)) {
            // An empty title leaves the layout's own text in place.
            title.setText(this.titleText);
        }

        // 设置机构名称
        if (!StringUtils.isEmpty(this.orgName)) {
            orgNameTextView.setText(this.orgName);
        } else {
            // Fixed placeholder used when orgName is null or empty.
            orgNameTextView.setText("机构尚未上传位置");
        }

        // 处理电话号码显示
        if (!StringUtils.isEmpty(this.maskedPhone)) {
            phoneTextView.setText(this.maskedPhone);
            // The copy button's visibility follows maskedPhone, not copyText. INVISIBLE keeps the
            // button's space in the layout, unlike GONE.
            copyButton.setVisibility(View.VISIBLE);
        } else {
            phoneTextView.setText("***********");
            copyButton.setVisibility(View.INVISIBLE);
        }

        // 加载头像图片
        if (!StringUtils.isEmpty(this.avatarUrl)) {
            // The placeholder resource shows while Glide loads. With an empty URL, no load starts
            // and the image view keeps its layout drawable.
            Glide.with(avatarImageView.getContext()).load(this.avatarUrl).placeholder(2131231741).into(avatarImageView);
        }

        // 设置复制按钮点击事件
        copyButton.setOnClickListener(v -> {
            // copyText is checked at click time, so setting it after onCreate still changes what
            // is copied.
            if (StringUtils.isEmpty(this.copyText)) {
                ToastUtils.showShort("暂无可复制微信");
            } else {
                // 复制文本并提示结果
                ToastUtils.showShort(StringUtil.copyToClipboard(this.getContext(), this.copyText) ? "复制成功" : "复制失败");
            }
        });

        closeButton.setOnClickListener(v -> this.dismiss());
    }

    // 链式调用方法 - 设置机构名称
    public PermissionNewPopup setOrgName(String orgName) {
        // The setters only store values. Apart from copyText, a change made after onCreate never
        // reaches the views.
        this.orgName = orgName;
        return this;
    }

    // 链式调用方法 - 设置标题文本
    public PermissionNewPopup setTitle(String title) {
        this.titleText = title;
        return this;
    }

    // 链式调用方法 - 设置可复制文本
    public PermissionNewPopup setCopyText(String copyText) {
        this.copyText = copyText;
        return this;
    }

    // 链式调用方法 - 设置脱敏处理后的电话号码
    public PermissionNewPopup setMaskedPhone(String maskedPhone) {
        this.maskedPhone = maskedPhone;
        return this;
    }

    // 链式调用方法 - 设置头像
    public PermissionNewPopup setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }
}
