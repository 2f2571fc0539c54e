package com.pelratix.student.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：the selected entry is drawn large in the middle, the neighbours above and below
 * smaller and fainter. A drag moves the wheel; on release it settles on the nearest entry and
 * tells the listener that entry's text. With loop on, the wheel wraps around at both ends.
 */
public class DatePickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    /** Number of entries shown above and below the selected one. */
    public static final int HALF_VISIBLE = 2;

    public final List<String> dataList = new ArrayList<>();
    public int selectedIndex = 0;
    public boolean canScroll = true;
    public boolean isLoop = true;
    public OnSelectListener selectListener;

    public float moveOffset = 0f;
    public float lastY;
    public float itemHeight;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textColor = Color.parseColor("#333333");
    public float maxTextSize;
    public float minTextSize;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        maxTextSize = 18 * density;
        minTextSize = 13 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * The list is copied; the first entry becomes the selected one.
     */
    public void setData(List<String> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        selectedIndex = 0;
        moveOffset = 0f;
        invalidate();
    }

    /**
     * Selects the entry at index without telling the listener. An index out of range is ignored.
     */
    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        selectedIndex = index;
        moveOffset = 0f;
        invalidate();
    }

    /**
     * Selects the entry with this text without telling the listener; unknown text is ignored.
     */
    public void setSelected(String text) {
        setSelected(dataList.indexOf(text));
    }

    public String getSelectedText() {
        return dataList.isEmpty() ? null : dataList.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (80 * density), widthMeasureSpec);
        int height = resolveSize((int) (40 * density * (HALF_VISIBLE * 2 + 1)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = h / (float) (HALF_VISIBLE * 2 + 1);
    }

    /** Index at offset steps from the selected one, or -1 when it falls off a non-looping wheel. */
    public final int indexAt(int offset) {
        int size = dataList.size();
        int index = selectedIndex + offset;
        if (isLoop) {
            return ((index % size) + size) % size;
        }
        return index < 0 || index >= size ? -1 : index;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty() || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int offset = -HALF_VISIBLE - 1; offset <= HALF_VISIBLE + 1; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            float y = centerY + offset * itemHeight + moveOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (HALF_VISIBLE + 1)));
            paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * distance);
            paint.setAlpha((int) (255 * (1f - 0.8f * distance)));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(dataList.get(index), centerX, y - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty() || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                // Whole steps move the selection; dragging down shows earlier entries.
                while (moveOffset > itemHeight / 2f && (isLoop || selectedIndex > 0)) {
                    moveOffset -= itemHeight;
                    selectedIndex = indexAt(-1);
                }
                while (moveOffset < -itemHeight / 2f && (isLoop || selectedIndex < dataList.size() - 1)) {
                    moveOffset += itemHeight;
                    selectedIndex = indexAt(1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveOffset = 0f;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(dataList.get(selectedIndex));
                }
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
