/*
 * Centered confirmation popup with cancel and confirm buttons. Both close it after a 50 ms delay,
 * and confirm also calls ConfirmListener.onConfirm once the dismissal finishes.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelratix.student.R;

public class X5ExitConfirmPopup extends CenterPopupView {

    public TextView cancelView, confirmView;
    /**
     * Set from outside this class; it must be present before confirm is tapped, since runConfirm
     * calls it without a null check.
     */
    public ConfirmListener confirmListener;

    protected X5ExitConfirmPopup(Context context) { super(context); }

    @Override
    public int getImplLayoutId() { return 2131493334; }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);

        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) { delayDismiss(50L); }
    private void onConfirmClick(View view) { delayDismissWith(50L, this::runConfirm); }
    private void runConfirm() { confirmListener.onConfirm(); }

    public interface ConfirmListener { void onConfirm(); }
}
