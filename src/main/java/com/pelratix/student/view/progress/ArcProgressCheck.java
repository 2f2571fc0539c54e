/*
 * Draws a ring gauge that fits the smaller padded side of the view: a 270° background arc, the
 * reached share drawn over it, and the number centred inside. progress and max alone decide the
 * sweep. The setters store a value and call invalidate, and onDraw recomputes the geometry on
 * every pass, reusing arcRect and the two paints.
 */
package com.pelratix.student.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

/**
 * 圆弧进度：a 270° arc open at the bottom, the reached part in the progress colour and the rest
 * in the "unm" (unreached) colour, the progress number in the middle. Progress runs 0..100.
 */
public class ArcProgressCheck extends View {
    /**
     * Angles run clockwise from the 3 o'clock direction. Starting at 135° (lower left), a 270°
     * sweep ends at 405° (lower right), which leaves the bottom quarter open.
     */
    public static final float START_ANGLE = 135f;
    public static final float SWEEP_ANGLE = 270f;

    public int progress = 0;
    public int max = 100;
    public int progressColor = Color.parseColor("#68DCD3");
    public int unmProgressColor = Color.parseColor("#E2FCFA");

    public Paint arcPaint;
    public Paint textPaint;
    public RectF arcRect = new RectF();

    public ArcProgressCheck(Context context) {
        this(context, null);
    }

    public ArcProgressCheck(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is also taken off the drawing square in onDraw, so the round caps stay
        // inside the view.
        arcPaint.setStrokeWidth(dpToPx(5));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
    }

    public final int dpToPx(float dp) {
        return DensityUtils.dp2px(getContext(), dp);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // Clamps against max; with the default max of 100, -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    /**
     * 未达到部分的颜色
     */
    public void setUnmProgressColor(int color) {
        this.unmProgressColor = color;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48 dp is only the wanted size. resolveSize caps it at an AT_MOST limit and gives way to
        // an EXACTLY spec.
        int size = dpToPx(48);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        // Nothing is drawn when the padded area is no larger than the stroke.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arcRect.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);

        arcPaint.setColor(unmProgressColor);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        // Skipped at 0, so an empty gauge shows only the background colour.
        if (progress > 0) {
            arcPaint.setColor(progressColor);
            // Example: 40 of 100 sweeps 270 × 40 / 100 = 108°, from 135° to 243°. The float angle
            // keeps small values from rounding to zero, e.g. 1 of 100 gives 2.7°.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / max, false, arcPaint);
        }

        textPaint.setColor(progressColor);
        // Text size follows the ring: a 120 px square gives 30 px digits.
        textPaint.setTextSize(size / 4f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The number uses progressColor and the same ascent/descent centring as the letter bar.
        canvas.drawText(String.valueOf(progress), cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
