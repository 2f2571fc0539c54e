/*
 * Draws a pill-shaped track over the padded area and, on top of it, a pill of the same height
 * whose length is progress / maxValue of the track. The setters store raw values without clamping.
 * onDraw clamps the ratio instead, so either value may be set first. The width comes from the
 * parent and the height defaults to 8 dp.
 */
package com.pelratix.student.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条：a rounded track with the part progress / maxValue filled. A max of 0 or less draws
 * an empty track; progress above the max fills the whole track.
 */
public class CustomHorizontalProgressBar extends View {
    public int maxValue = 100;
    public int progress = 0;
    public int trackColor = Color.parseColor("#EFF1F7");
    public int progressColor = Color.parseColor("#4C8DFF");

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public CustomHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public CustomHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // getDefaultSize returns the spec size for both AT_MOST and EXACTLY, so the bar takes all
        // the width its parent offers.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Example: 8 dp at density 2.75 gives 22 + 0.5, truncated to 22 px. An exact height from
        // the parent still overrides it.
        int height = resolveSize((int) (8 * density + 0.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the height makes both ends fully round.
        float radius = (bottom - top) / 2f;

        paint.setColor(trackColor);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // A non-positive max cannot give a usable ratio, and non-positive progress has nothing to
        // fill; either case leaves only the track.
        if (maxValue > 0 && progress > 0) {
            // Example: 30 of 120 gives 0.25, so on a 400 px track the fill ends 100 px from the
            // left. 150 of 100 is capped at 1.
            float ratio = Math.min(1f, progress / (float) maxValue);
            paint.setColor(progressColor);
            rect.set(left, top, left + (right - left) * ratio, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
