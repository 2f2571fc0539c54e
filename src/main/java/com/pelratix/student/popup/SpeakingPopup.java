package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;

import e.b.a.a.t;

/**
 * Bottom sheet with confirm and cancel buttons. The confirm label is replaced by message only when
 * t.b(message) is false.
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
    public void E() {
        super.E();
        confirmButton = findViewById(R.id.yesButton);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        if (!t.b(message)){
            confirmButton.setText(message);
        }
    }

    /**
     * The listener may be null. When it is set, it is notified before s() is called.
     */
    private void onConfirmClick(View view) {
        if (listener != null){
            listener.onConfirm();
        }
        s();
    }

    private void onCancelClick(View view) {
        s();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_speak;
    }


    public interface ConfirmListener{
        void onConfirm();
    }
}
