/*
 * Shows a centered dialog with a text field for a name, plus cancel and confirm buttons. The title
 * and subtitle come from the constructor and are copied to the views in onCreate. Confirm reads
 * the field and refuses empty input with a toast; otherwise it passes the text to the optional
 * listener and closes the dialog.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelratix.student.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ClassNamePopup extends CenterPopupView {
    public TextView titleView;
    public TextView subtitleView;
    public TextView cancelButton;
    public TextView confirmButton;
    public EditText nameInput;

    /**
     * Called at most once per confirm tap, and only with non-empty text.
     */
    public NameListener listener;
    public String title;
    public String subtitle;

    public interface NameListener {
        void onNameEntered(String name);
    }

    public ClassNamePopup(Context context, String title, String subtitle, NameListener listener) {
        super(context);
        this.title = title;
        this.subtitle = subtitle;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_class_name_input;
    }

    // Binds the views; title and subtitle keep the layout text when empty.
    @Override
    public void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.class_name_title);
        subtitleView = findViewById(R.id.subtitle);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_text);
        nameInput = findViewById(R.id.name_input);

        if (!StringUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if (!StringUtils.isEmpty(subtitle)){
            subtitleView.setText(subtitle);
        }

        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public int getMaxWidth() {
        // Width is 90% of ScreenUtils.getScreenWidth(), truncated by the int cast. For example, 1080 gives 972, and 1001
        // gives 900.
        return (int) (ScreenUtils.getScreenWidth() * 0.9);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // When StringUtils.isEmpty holds for the input, ToastUtils.showShort is called and the method returns before the listener
        // or s() runs.
        if (StringUtils.isEmpty(nameInput.getText().toString())){
            ToastUtils.showShort("请输入昵称");
            return;
        }
        if (listener != null){
            // The text is passed as typed, not trimmed. Since the check rejects only an empty
            // string, input made of nothing but spaces reaches the listener.
            listener.onNameEntered(nameInput.getText().toString());
        }
        // dismiss comes after the listener call, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }
}
