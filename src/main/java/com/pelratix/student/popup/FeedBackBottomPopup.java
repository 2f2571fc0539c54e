/*
 * Bottom sheet with a text box and a submit button. Submitting hands the text to the
 * FeedBackCallback, if one was given, and closes the popup.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;

/**
 * 意见反馈
 */
public class FeedBackBottomPopup extends BottomPopupView  {
    public FeedBackCallback listener;
    public TextView submitButton;
    public EditText contentEdit;

    public FeedBackBottomPopup(Context context, FeedBackCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.contentEdit = this.findViewById(R.id.feed_back_content);
        this.submitButton = this.findViewById(R.id.feed_back_submit_btn);
        this.submitButton.setOnClickListener(view -> this.onSubmitClick(view));
    }

    private void onSubmitClick(View view) {
        if (this.listener != null) {
            // The text is passed as typed, including an empty string, and no length check happens
            // here.
            this.listener.onSubmit(this.contentEdit.getText().toString());
        }

        // The popup closes whether or not a listener exists.
        this.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return 2131493318;
    }

    public interface FeedBackCallback {
        void onSubmit(String content);
    }
}
