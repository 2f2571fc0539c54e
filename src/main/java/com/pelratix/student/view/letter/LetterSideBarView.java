/*
 * Draws a vertical strip of 27 index labels, each an equal slice of the padded height, and maps
 * the Y of a touch to a slice. selectIndex is shared by drawing and touch handling. It is -1 while
 * nothing is pressed, is set on down and move, is drawn in selectColor and bold, and is cleared on
 * up or cancel. The callback fires only when the slice under the finger changes.
 */
package com.pelratix.student.view.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：A–Z and "#" from top to bottom. Touching or dragging over a letter highlights it and
 * reports its index and text to the callback, once per letter change.
 */
public class LetterSideBarView extends View {

    public interface OnStrSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public OnStrSelectCallBack callBack;
    /**
     * -1 means no letter is held; a value from 0 to 26 marks the highlighted label.
     */
    public int selectIndex = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textColor = Color.parseColor("#666666");
    public int selectColor = Color.parseColor("#4C8DFF");

    public LetterSideBarView(Context context) {
        this(context, null);
    }

    public LetterSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnStrSelectCallBack(OnStrSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public final float itemHeight() {
        // Example: a height of 540 with no padding gives 540 / 27 = 20 px per letter.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        // Before layout, or when the padding takes up the whole view, the slice height is zero or
        // less and nothing is drawn. The same check in onTouchEvent keeps the division safe.
        if (itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectIndex ? selectColor : textColor);
            paint.setFakeBoldText(i == selectIndex);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            // Subtracting the mean of ascent and descent centres each glyph on centerY instead of
            // sitting its baseline there.
            canvas.drawText(LETTERS[i], getWidth() / 2f, centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: with 20 px slices, Y = 45 gives index 2 ("C"). A touch above the top
                // padding can give a negative value and one below the last slice a value over 26.
                // The clamp holds these on "A" and "#".
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Skipping an unchanged index keeps a drag inside one slice from calling back on
                // every move event.
                if (index != selectIndex) {
                    selectIndex = index;
                    invalidate();
                    if (callBack != null) {
                        callBack.onSelectStr(index, LETTERS[index]);
                    }
                }
                // Consuming ACTION_DOWN is what delivers the following move and up events to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release clears the highlight without calling back, so the last reported letter
                // stays the caller's selection.
                selectIndex = -1;
                invalidate();
                // Reports the finished gesture as a click; the override below only calls through
                // to View.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
