/*
 * Shows a centered notice with a title, HTML content, and a confirm button that opens a video
 * screen for url. setTitleText and setContent return the popup so the calls can be chained. Both
 * must be called before onCreate, which copies the values into the views once.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelratix.student.R;
import com.pelratix.student.activity.CheckVideoActivity;

import com.blankj.utilcode.util.StringUtils;

public class CheckRemindPopup extends CenterPopupView {
    public String title;
    public String content;
    /**
     * Has no setter, so a caller assigns this public field directly; it must be set before
     * onCreate to make the confirm button visible.
     */
    public String url;

    public TextView titleView;
    public TextView contentView;
    public ImageView closeButton;
    public ImageView confirmButton;

    public CheckRemindPopup(Context context) {
        super(context);
    }

    public CheckRemindPopup setTitleText(String titleText){
        title = titleText;
        return this;
    }

    public CheckRemindPopup setContent(String content){
        this.content = content;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_check_remind;
    }

    // Binds the views; the confirm button shows only when a video url is set.
    @Override
    public void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.title_label);
        contentView = findViewById(R.id.check_content);
        closeButton = findViewById(R.id.close_button);
        confirmButton = findViewById(R.id.confirm_button);

        titleView.setText(title);
        // Html.fromHtml renders the tags in content as styled text; for example, <b>Due</b> shows
        // "Due" in bold.
        contentView.setText(Html.fromHtml(content));
        confirmButton.setVisibility(StringUtils.isEmpty(url)? View.GONE : View.VISIBLE);

        closeButton.setOnClickListener(this::onCloseClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onCloseClicked(View view){
        dismiss();
    }

    private void onConfirmClicked(View view){
        // url is checked again on click. When StringUtils.isEmpty(url) holds, neither the launch nor s() runs.
        if (!StringUtils.isEmpty(url)){
            CheckVideoActivity.launch(url);
            dismiss();
        }
    }

}
