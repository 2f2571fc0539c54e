/*
 * Bottom sheet asking the user to confirm: the confirm button notifies the ConfirmListener, if one
 * was given, and closes, while cancel only closes.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;

import com.blankj.utilcode.util.StringUtils;

/**
 * Bottom sheet with confirm and cancel buttons. The confirm label is replaced by message only when
 * StringUtils.isEmpty(message) is false.
 */
public class SpeakingPopup extends BottomPopupView {

    public String message;
    public TextView cancelButton;
    public TextView confirmButton;
    public ConfirmListener listener;

    public SpeakingPopup(Context context,String msg, ConfirmListener confirmListener) {
        super(context);
        message = msg;
        listener = confirmListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        confirmButton = findViewById(R.id.yesButton);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        if (!StringUtils.isEmpty(message)){
            confirmButton.setText(message);
        }
    }

    /**
     * The listener runs before dismiss, so it sees the sheet still showing; with a null listener
     * the tap just closes the sheet.
     */
    private void onConfirmClick(View view) {
        if (listener != null){
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_speak;
    }


    /**
     * Called once per confirm tap and never on cancel.
     */
    public interface ConfirmListener{
        void onConfirm();
    }
}
