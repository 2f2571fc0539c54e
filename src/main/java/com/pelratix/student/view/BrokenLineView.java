/*
 * Draws a line chart from three lists: values become connected points with optional text above,
 * labels sit along the x axis, and ticks give grid lines with text on the left. setData replaces
 * the lists and asks for a redraw; onDraw then takes the y range from yRange and the plot box from
 * padding and text size, and places everything through xOf and yOf.
 */
package com.pelratix.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

/**
 * 折线图：每天一个点，x 轴是日期标签，y 轴是刻度。
 * The y axis runs from the first tick's index (bottom) to the last tick's index (top), so a value
 * is placed by its number against the tick indices.
 */
public class BrokenLineView extends View {

    public static class ValuePoint {
        public int value;
        public String text;

        public ValuePoint(int value, String text) {
            this.value = value;
            this.text = text;
        }
    }

    public static class LabelPoint {
        public int index;
        public String label;

        public LabelPoint(int index, String label) {
            this.index = index;
            this.label = label;
        }
    }

    public static class AxisTick {
        public int index;
        public String text;

        public AxisTick(int index, String text) {
            this.index = index;
            this.text = text;
        }
    }

    /**
     * These lists are public, so assigning them directly skips the redraw setData asks for;
     * setData also keeps them non-null.
     */
    public List<ValuePoint> values = new ArrayList<>();
    public List<LabelPoint> labels = new ArrayList<>();
    public List<AxisTick> ticks = new ArrayList<>();

    public Paint axisPaint;
    public Paint gridPaint;
    public Paint linePaint;
    public Paint pointPaint;
    public Paint textPaint;
    public Paint valuePaint;

    /**
     * The colors are read only in initPaints, so changing one after construction has no effect
     * until initPaints runs again.
     */
    public int lineColor = Color.parseColor("#4C8DFF");
    public int axisColor = Color.parseColor("#DDDDDD");
    public int textColor = Color.parseColor("#999999");

    public BrokenLineView(Context context) {
        this(context, null);
    }

    public BrokenLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokenLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final int dpToPx(float dp) {
        return DensityUtils.dp2px(getContext(), dp);
    }

    public final void initPaints() {
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(axisColor);
        axisPaint.setStrokeWidth(dpToPx(1));

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(axisColor);
        gridPaint.setStrokeWidth(dpToPx(0.5f));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(2));

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(lineColor);
        pointPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(dpToPx(10));

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(lineColor);
        valuePaint.setTextSize(dpToPx(10));
        // valuePaint centers text on its x, while textPaint stays left-aligned, so onDraw
        // subtracts half of each label's width itself.
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置数据：点、x 轴标签、y 轴刻度。The lists are copied, so the caller may refill its own.
     */
    public void setData(List<ValuePoint> values, List<LabelPoint> labels, List<AxisTick> ticks) {
        // The copy is shallow: the point objects are shared, so editing a ValuePoint after the
        // call still changes the chart at its next draw.
        this.values = values == null ? new ArrayList<>() : new ArrayList<>(values);
        this.labels = labels == null ? new ArrayList<>() : new ArrayList<>(labels);
        this.ticks = ticks == null ? new ArrayList<>() : new ArrayList<>(ticks);
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Only an exact height is honored; AT_MOST and UNSPECIFIED both give 200dp, whatever limit
        // the parent sent.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : dpToPx(200);
        setMeasuredDimension(width, height);
    }

    /**
     * The y range: lowest and highest tick index, at least 0..1.
     */
    public final int[] yRange() {
        int min = 0;
        int max = 1;
        if (!ticks.isEmpty()) {
            min = ticks.get(0).index;
            max = ticks.get(0).index;
            for (AxisTick tick : ticks) {
                min = Math.min(min, tick.index);
                max = Math.max(max, tick.index);
            }
        }
        // max also rises to the largest value: ticks at 0, 2 and 4 with values 3 and 7 give 0..7,
        // while min comes from ticks alone.
        for (ValuePoint point : values) {
            max = Math.max(max, point.value);
        }
        // Keeps range[1] - range[0] at least 1 so yOf never divides by zero; one tick at 5 and no
        // values gives 5..6.
        if (max <= min) {
            max = min + 1;
        }
        return new int[]{min, max};
    }

    /** x of the point at position i of count. */
    public final float xOf(int i, int count, float left, float right) {
        // A single point, or none, sits at the horizontal middle instead of dividing by zero.
        if (count <= 1) {
            return (left + right) / 2f;
        }
        // For count 4 between 0 and 300, i = 2 lands at 300 * 2 / 3 = 200; the first and last
        // slots touch the plot edges.
        return left + (right - left) * i / (count - 1f);
    }

    /** y of a value between the bottom and the top of the plot. */
    public final float yOf(int value, int[] range, float top, float bottom) {
        // With range 0..10, top 16 and bottom 216, value 5 gives 216 - 200 * 5 / 10 = 116; screen
        // y grows downward.
        return bottom - (bottom - top) * (value - range[0]) / (float) (range[1] - range[0]);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] range = yRange();
        // The left margin fits the range maximum written in digits plus 8dp, and the bottom margin
        // fits one line of label text plus 8dp.
        float left = getPaddingLeft() + textPaint.measureText(String.valueOf(range[1])) + dpToPx(8);
        float right = getWidth() - getPaddingRight() - dpToPx(12);
        float top = getPaddingTop() + dpToPx(16);
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() - dpToPx(8);
        if (right <= left || bottom <= top) {
            return;
        }

        // y 轴刻度：too many ticks would overlap, so only every step-th is drawn.
        int step = Math.max(1, (int) Math.ceil(ticks.size() / 5f));
        // Ticks are thinned by list position, not by index: 12 ticks give step ceil(12 / 5) = 3
        // and draw positions 0, 3, 6 and 9.
        for (int i = 0; i < ticks.size(); i += step) {
            AxisTick tick = ticks.get(i);
            float y = yOf(tick.index, range, top, bottom);
            canvas.drawLine(left, y, right, y, gridPaint);
            float textWidth = textPaint.measureText(tick.text);
            canvas.drawText(tick.text, left - textWidth - dpToPx(4), y + textPaint.getTextSize() / 3f, textPaint);
        }
        // 坐标轴
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        // x 轴标签
        int count = Math.max(values.size(), labels.size());
        // count is the longer of values and labels, so labels and points share one spacing and
        // label index i lines up with point i.
        for (LabelPoint label : labels) {
            float x = xOf(label.index, count, left, right);
            float textWidth = textPaint.measureText(label.label);
            canvas.drawText(label.label, x - textWidth / 2f, bottom + textPaint.getTextSize() + dpToPx(4), textPaint);
        }

        // 折线和点
        Path path = new Path();
        // The first point only moves the pen and each later one adds a segment; with no values the
        // path is empty and draws nothing.
        for (int i = 0; i < values.size(); i++) {
            float x = xOf(i, count, left, right);
            float y = yOf(values.get(i).value, range, top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        // Circles and their texts come in a second pass so they are drawn over the line rather
        // than under it.
        for (int i = 0; i < values.size(); i++) {
            float x = xOf(i, count, left, right);
            float y = yOf(values.get(i).value, range, top, bottom);
            canvas.drawCircle(x, y, dpToPx(3), pointPaint);
            if (values.get(i).text != null) {
                canvas.drawText(values.get(i).text, x, y - dpToPx(6), valuePaint);
            }
        }
    }
}
