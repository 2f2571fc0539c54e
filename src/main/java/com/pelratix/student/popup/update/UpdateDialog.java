/*
 * Centered app update prompt that renders an HTML message and offers an update button and, unless
 * the update is forced, a cancel button. Tapping update calls UpdateListener.onUpdate when a
 * listener is set and then dismisses the popup; cancel only dismisses.
 */
package com.pelratix.student.popup.update;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelratix.student.R;

public class UpdateDialog extends CenterPopupView implements View.OnClickListener {

    public UpdateListener updateListener;
    public String message;
    /**
     * Only the exact string 1 marks a forced update, and any other value shows the cancel button;
     * it must be non-null, as onCreate calls equals on it.
     */
    public String forceUpdate;

    public UpdateDialog(Context context, String message, String forceUpdate, UpdateListener updateListener) {
        super(context);
        this.message = message;
        this.forceUpdate = forceUpdate;
        this.updateListener = updateListener;
    }

    @Override
    public int getImplLayoutId() { return 2131493045; }

    @Override
    public void onCreate() {
        super.onCreate();

        // A forced update cannot be dismissed
        if (forceUpdate.equals("1")) {
            findViewById(R.id.tv_cancel).setVisibility(GONE);
            findViewById(R.id.view_line).setVisibility(GONE);
        } else {
            findViewById(R.id.tv_cancel).setOnClickListener(this);
        }

        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(message));
        // The update button is wired in both cases, so a forced prompt still offers the update
        // action.
        findViewById(R.id.tv_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_cancel clicks arrive here only in the non-forced case, since the listener is not
        // attached otherwise.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_update:
                if (updateListener != null) {
                    updateListener.onUpdate();
                }
                dismiss();
                break;
        }
    }

    public interface UpdateListener { void onUpdate(); }
}
