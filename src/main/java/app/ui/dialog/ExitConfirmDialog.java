/*
 * A confirm-or-cancel dialog. Cancel dismisses it, and confirm calls the supplied
 * X5ExitConfirmPopup.ConfirmListener. Each action runs 20 ms after the click.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelratix.student.R;
import com.pelratix.student.popup.X5ExitConfirmPopup;

public class ExitConfirmDialog extends AlertDialog {

    public TextView cancelButton;
    public TextView confirmButton;

    /**
     * This must be non-null before confirm is clicked, because confirm calls it directly.
     */
    public X5ExitConfirmPopup.ConfirmListener listener;

    public ExitConfirmDialog(Context context, X5ExitConfirmPopup.ConfirmListener listener) {
        super(context, 2131886846);
        this.listener = listener;
    }

    /**
     * Confirm only notifies the listener and does not dismiss the dialog.
     */
    private void confirm() {
        listener.onConfirm();
    }

    private void onCancelClicked(View v) {
        // The dismiss is posted to the cancel button with a 20 ms delay rather than run inside the
        // click.
        cancelButton.postDelayed(ExitConfirmDialog.this::dismiss, 20);
    }

    private void onConfirmClicked(View v) {
        confirmButton.postDelayed(this::confirm, 20);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493334);

        cancelButton = findViewById(R.id.cancel);
        confirmButton = findViewById(R.id.confirm);
        // The buttons exist only after setContentView, so the listeners are wired here.
        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

}
