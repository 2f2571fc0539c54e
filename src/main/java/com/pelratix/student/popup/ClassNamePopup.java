package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelratix.student.R;

import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.a.x;

/**
 * Centered dialog that asks for one name and hands it to NameListener on confirm.
 */
public class ClassNamePopup extends CenterPopupView {
    public TextView titleView;
    public TextView subtitleView;
    public TextView cancelButton;
    public TextView confirmButton;
    public EditText nameInput;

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
    public void E() {
        super.E();

        titleView = findViewById(R.id.class_name_title);
        subtitleView = findViewById(R.id.subtitle);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_text);
        nameInput = findViewById(R.id.name_input);

        if (!t.b(title)){
            titleView.setText(title);
        }
        if (!t.b(subtitle)){
            subtitleView.setText(subtitle);
        }

        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public int getMaxWidth() {
        // Width is 90% of r.b(), truncated by the int cast. For example, 1080 gives 972, and 1001
        // gives 900.
        return (int) (r.b() * 0.9);
    }

    private void onCancelClicked(View view) {
        s();
    }

    private void onConfirmClicked(View view) {
        // When t.b holds for the input, x.p is called and the method returns before the listener
        // or s() runs.
        if (t.b(nameInput.getText().toString())){
            x.p("请输入昵称");
            return;
        }
        if (listener != null){
            // The input text is read again here and passed on exactly as typed, with no trimming.
            listener.onNameEntered(nameInput.getText().toString());
        }
        s();
    }
}
