/*
 * A panel that starts hidden, stacks full-width function views vertically and treats its
 * visibility as its open state. show, hide and toggle change that visibility and notify every
 * registered listener: showing reports the laid-out height, and hiding reports the close.
 */
package com.pelratix.student.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入框下方的功能面板：holds the function views (e.g. the "+" apps grid) and tells its
 * listeners when it pops up with its height and when it closes.
 */
public class FuncLayout extends LinearLayout {

    public interface OnFuncKeyBoardListener {
        /** The panel popped up with this height in pixels. */
        void onFuncKeyHeightChanged(int height);

        /** The panel closed. */
        void onLoadingHidden();
    }

    /**
     * Null and duplicate listeners are skipped when adding, so each listener is called once per
     * event.
     */
    public final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void addOnFuncKeyBoardListener(OnFuncKeyBoardListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addFuncView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    public void showFuncView() {
        // A repeated show does nothing and sends no second notice.
        if (isOpen()) {
            return;
        }
        setVisibility(VISIBLE);
        // Posted so the height is read after the layout pass that follows becoming visible; read
        // at once, it would still be the old height, which is zero the first time.
        post(() -> {
            for (OnFuncKeyBoardListener listener : listeners) {
                listener.onFuncKeyHeightChanged(getHeight());
            }
        });
    }

    public void hideFuncView() {
        // A repeated hide does nothing and sends no second notice.
        if (!isOpen()) {
            return;
        }
        setVisibility(GONE);
        for (OnFuncKeyBoardListener listener : listeners) {
            listener.onLoadingHidden();
        }
    }

    public void toggleFuncView() {
        if (isOpen()) {
            hideFuncView();
        } else {
            showFuncView();
        }
    }
}
