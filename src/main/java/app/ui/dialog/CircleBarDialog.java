/*
 * An AlertDialog that holds a CirCleBarView progress bar. It refuses to show or dismiss unless its
 * context is an Activity that is neither finishing nor destroyed.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.pelratix.student.R;
import com.pelratix.student.view.CirCleBarView;

public class CircleBarDialog extends AlertDialog {
    public Context context;
    public CirCleBarView progressBar;
    public CircleBarDialog(Context context) {
        super(context, 2131886845);
        this.context  = context;
    }

    /**
     * Returns null until onCreate has run, which Android does on the first show.
     */
    public CirCleBarView getProgressBar() {
        return progressBar;
    }

    @Override
    public void dismiss() {
        // Only touch the window while the hosting activity is still alive
        if(context!=null&&context instanceof Activity&&!((Activity) context).isDestroyed()&&!((Activity) context).isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493212);
        // The back key cannot cancel this dialog.
        setCancelable(false);
        progressBar = findViewById(R.id.bar);

    }

    @Override
    public void show() {
        // With a non-Activity context, this guard fails, so show never displays the dialog.
        if(context!=null&&context instanceof Activity&&!((Activity) context).isDestroyed()&&!((Activity) context).isFinishing()) {
            super.show();
        }
    }
}
