/*
 * Builds a chat input panel in code: a horizontal bar and, under it, a FuncLayout that receives
 * the caller's panel views. Two flags drive the bar. voiceMode chooses between the text box and
 * the hold-to-talk button, and speakBanned makes the switch and "+" actions return early.
 * updateSendButton works out whether "+" or send is visible from voiceMode and the box's text; it
 * runs after each text change and each mode switch. Entering voice mode or opening the panel first
 * hides the soft keyboard.
 */
package com.pelratix.student.view.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelratix.student.R;

/**
 * 聊天输入面板：a row with the voice/text switch, the input box (or the hold-to-talk button in
 * voice mode), the "+" button and the send button, and below it the function panel (FuncLayout)
 * that holds the views added with addFuncView. The send button replaces "+" while there is
 * text. A muted member (setSpeakView(true)) can neither type, talk nor open the panel.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    public final ImageView voiceOrText;
    public final EmoticonsEditText etChat;
    public final RecordVoiceButton btnVoice;
    public final ImageView btnApps;
    public final Button btnSend;
    public final FuncLayout funcLayout;
    /**
     * Starts false, which is text mode; only switchToVoice flips it.
     */
    public boolean voiceMode;
    /**
     * Written only by setSpeakView and read at the start of switchToVoice and onAppsClick.
     */
    public boolean speakBanned;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp(6);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        voiceOrText = new ImageView(context);
        voiceOrText.setId(R.id.voiceOrText);
        voiceOrText.setImageResource(android.R.drawable.ic_btn_speak_now);
        bar.addView(voiceOrText, new LayoutParams(dp(36), dp(36)));

        etChat = new EmoticonsEditText(context);
        etChat.setMaxLines(4);
        etChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the box take whatever the fixed-size buttons leave. btnVoice
        // gets the same kind of params, so swapping the two keeps the row's layout.
        LayoutParams inputParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        inputParams.leftMargin = padding;
        inputParams.rightMargin = padding;
        bar.addView(etChat, inputParams);

        btnVoice = new RecordVoiceButton(context);
        // Hidden at start because the panel opens in text mode; switchToVoice swaps it with
        // etChat.
        btnVoice.setVisibility(GONE);
        bar.addView(btnVoice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        btnApps = new ImageView(context);
        btnApps.setImageResource(android.R.drawable.ic_input_add);
        bar.addView(btnApps, new LayoutParams(dp(36), dp(36)));

        btnSend = new Button(context);
        btnSend.setText("发送");
        // Starts hidden because the box is empty; updateSendButton shows it once there is text.
        btnSend.setVisibility(GONE);
        bar.addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        funcLayout = new FuncLayout(context);
        addView(funcLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        btnApps.setOnClickListener(v -> onAppsClick());
        // Tapping the box to type again closes the function panel.
        etChat.setOnClickListener(v -> hideFuncLayout());
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including text set from code, so clearing the box after
                // sending brings "+" back.
                updateSendButton();
            }
        });
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public RecordVoiceButton getBtnVoice() {
        return btnVoice;
    }

    public View getVoiceOrText() {
        return voiceOrText;
    }

    public void addFuncView(View view) {
        funcLayout.addFuncView(view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        funcLayout.addOnFuncKeyBoardListener(listener);
    }

    public void hideFuncLayout() {
        funcLayout.hideFuncView();
    }

    /**
     * true: the member is muted, so the input box, the voice button, "+" and send are disabled
     * and the panel closes; false enables them again.
     */
    public void setSpeakView(boolean banned) {
        speakBanned = banned;
        etChat.setEnabled(!banned);
        // The empty hint removes 禁言中 once the ban is lifted.
        etChat.setHint(banned ? "禁言中" : "");
        btnVoice.setEnabled(!banned);
        voiceOrText.setEnabled(!banned);
        btnApps.setEnabled(!banned);
        btnSend.setEnabled(!banned);
        // Lifting the ban only re-enables the controls; the panel stays closed and voiceMode keeps
        // its value.
        if (banned) {
            hideFuncLayout();
        }
    }

    /**
     * The switch button's action: text mode goes to voice (the hold-to-talk button shows, the
     * keyboard and the panel close); pressed again in voice mode it goes back to the input box.
     */
    public void switchToVoice() {
        if (speakBanned) {
            return;
        }
        // Each call flips the mode, so the same button moves between the two branches below.
        voiceMode = !voiceMode;
        if (voiceMode) {
            hideSoftInput();
            hideFuncLayout();
            etChat.setVisibility(GONE);
            btnVoice.setVisibility(VISIBLE);
            voiceOrText.setImageResource(android.R.drawable.ic_menu_edit);
        } else {
            btnVoice.setVisibility(GONE);
            etChat.setVisibility(VISIBLE);
            // Focus returns to the box, but this branch does not open the keyboard.
            etChat.requestFocus();
            voiceOrText.setImageResource(android.R.drawable.ic_btn_speak_now);
        }
        // Needed in both directions. Entering voice mode hides send even while the box still holds
        // text, and leaving it shows send again for that text.
        updateSendButton();
    }

    private void onAppsClick() {
        if (speakBanned) {
            return;
        }
        hideSoftInput();
        // A second tap on "+" closes the panel that the first tap opened.
        funcLayout.toggleFuncView();
    }

    private void updateSendButton() {
        // Example: "hi" in text mode shows send and hides "+"; the same text in voice mode shows
        // "+".
        boolean hasText = !voiceMode && !TextUtils.isEmpty(etChat.getText());
        btnSend.setVisibility(hasText ? VISIBLE : GONE);
        btnApps.setVisibility(hasText ? GONE : VISIBLE);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the box's window token, so nothing is hidden while the box is not attached to a
            // window.
            imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
