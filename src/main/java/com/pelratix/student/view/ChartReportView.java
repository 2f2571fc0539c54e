/*
 * Draws a line chart of per-chapter scores. initChart copies the x labels, the label-to-value map
 * and the y ticks. onDraw turns them into pixels through left/right/top/bottom and xOf/yOf, which
 * rebuild the plot area from padding, view size and text size on every call, so nothing is cached
 * between layouts. A tap picks the chapter whose x is nearest, stores it 1-based in selectIndex,
 * redraws the highlighted point and passes the 0-based position to the listener.
 */
package com.pelratix.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DensityUtils;

/**
 * 章节报告图表：x 轴是章节序号，y 轴是正确率刻度，每章一个点。
 * The selected position is 1-based (1 = first x label); a tap on a chapter selects it and reports
 * the 0-based chapter position to the listener.
 */
public class ChartReportView extends View {

    public interface OnSelectedActionClick {
        void onSelected(int position);
    }

    /**
     * Keyed by x label; a label with no entry plots as 0 (see valueAt).
     */
    public Map<String, Integer> valueMap = new HashMap<>();
    public List<String> xLabels = new ArrayList<>();
    public List<Integer> yTicks = new ArrayList<>();
    /**
     * 1-based; 0, or any value above the label count, highlights no point, because onDraw compares
     * it against i + 1.
     */
    public int selectIndex = 1;
    public OnSelectedActionClick selectedActionClick;

    public Paint axisPaint;
    public Paint linePaint;
    public Paint pointPaint;
    public Paint textPaint;
    public Paint selectPaint;

    public int lineColor = Color.parseColor("#4C8DFF");
    public int axisColor = Color.parseColor("#DDDDDD");
    public int textColor = Color.parseColor("#999999");
    public int selectColor = Color.parseColor("#FFA72F");

    public ChartReportView(Context context) {
        this(context, null);
    }

    public ChartReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartReportView(Context context, AttributeSet attrs, int defStyleAttr) {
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

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(2));

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(lineColor);
        pointPaint.setStyle(Paint.Style.FILL);

        selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectPaint.setColor(selectColor);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setTextSize(dpToPx(11));
        selectPaint.setTextAlign(Paint.Align.CENTER);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(dpToPx(10));
    }

    /**
     * 初始化图表
     * @param valueMap x 轴标签 → 正确率
     * @param xLabels x 轴标签（章节序号）
     * @param yTicks y 轴刻度
     */
    public void initChart(Map<String, Integer> valueMap, List<String> xLabels, List<Integer> yTicks) {
        // Copies are kept, so later changes to the caller's own collections do not reach the chart
        // until initChart is called again; null gives an empty chart.
        this.valueMap = valueMap == null ? new HashMap<>() : new HashMap<>(valueMap);
        this.xLabels = xLabels == null ? new ArrayList<>() : new ArrayList<>(xLabels);
        this.yTicks = yTicks == null ? new ArrayList<>() : new ArrayList<>(yTicks);
        invalidate();
    }

    /**
     * 选中位置，从 1 开始
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    public void setOnSelectedActionClick(OnSelectedActionClick selectedActionClick) {
        this.selectedActionClick = selectedActionClick;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Only an exact height is honoured; under wrap_content or an unspecified spec the height
        // is 200dp.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : dpToPx(200);
        setMeasuredDimension(width, height);
    }

    public final float left() {
        // Leaves a gutter for the y tick labels, sized by the text of the largest tick plus 8dp.
        return getPaddingLeft() + textPaint.measureText(String.valueOf(maxTick())) + dpToPx(8);
    }

    public final float right() {
        return getWidth() - getPaddingRight() - dpToPx(12);
    }

    public final float top() {
        return getPaddingTop() + dpToPx(16);
    }

    public final float bottom() {
        // Reserves one text line plus 8dp under the plot for the x labels.
        return getHeight() - getPaddingBottom() - textPaint.getTextSize() - dpToPx(8);
    }

    public final int maxTick() {
        // A floor of 100 scales values to 0–100 even when no tick is given or all ticks are lower;
        // a larger tick raises the top, e.g. ticks 0, 50, 120 put 120 at top().
        int max = 100;
        for (Integer tick : yTicks) {
            if (tick != null) {
                max = Math.max(max, tick);
            }
        }
        return max;
    }

    /** x of the chapter at 0-based position i. */
    public final float xOf(int i) {
        int count = xLabels.size();
        // One chapter, or none, is centred instead of dividing by count - 1 = 0.
        if (count <= 1) {
            return (left() + right()) / 2f;
        }
        // Spreads points evenly, with the first at left() and the last at right(); e.g. left 40,
        // right 340, 5 labels: i = 2 gives 40 + 300 * 2 / 4 = 190.
        return left() + (right() - left()) * i / (count - 1f);
    }

    public final float yOf(int value) {
        // Linear from bottom() for 0 up to top() for maxTick; e.g. bottom 180, top 16, max 100,
        // value 50 gives 180 - 164 * 50 / 100 = 98. Values above maxTick land above top().
        return bottom() - (bottom() - top()) * value / (float) maxTick();
    }

    public final int valueAt(int i) {
        // i must be a valid index into xLabels; every caller loops over its size.
        Integer value = valueMap.get(xLabels.get(i));
        return value == null ? 0 : value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when padding and gutters leave no plot area.
        if (right() <= left() || bottom() <= top()) {
            return;
        }
        // y 轴刻度
        for (Integer tick : yTicks) {
            if (tick == null) {
                continue;
            }
            float y = yOf(tick);
            canvas.drawLine(left(), y, right(), y, axisPaint);
            String text = String.valueOf(tick);
            // Tick text ends 4dp left of the plot; adding a third of the text size lowers the
            // baseline so the digits sit roughly centred on the grid line.
            canvas.drawText(text, left() - textPaint.measureText(text) - dpToPx(4), y + textPaint.getTextSize() / 3f, textPaint);
        }
        // x 轴标签
        for (int i = 0; i < xLabels.size(); i++) {
            String label = xLabels.get(i);
            canvas.drawText(label, xOf(i) - textPaint.measureText(label) / 2f, bottom() + textPaint.getTextSize() + dpToPx(4), textPaint);
        }
        // 折线
        Path path = new Path();
        for (int i = 0; i < xLabels.size(); i++) {
            float x = xOf(i);
            float y = yOf(valueAt(i));
            if (i == 0) {
                // The first point starts the path, so the line does not run in from the canvas
                // origin.
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        // 点，选中的点放大并标出正确率
        for (int i = 0; i < xLabels.size(); i++) {
            float x = xOf(i);
            float y = yOf(valueAt(i));
            // selectIndex is 1-based while i is 0-based.
            if (i + 1 == selectIndex) {
                canvas.drawCircle(x, y, dpToPx(5), selectPaint);
                canvas.drawText(valueAt(i) + "%", x, y - dpToPx(8), selectPaint);
            } else {
                canvas.drawCircle(x, y, dpToPx(3), pointPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (xLabels.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Claiming the down event is what makes the view receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The nearest chapter to the touch is selected.
            int nearest = 0;
            float distance = Float.MAX_VALUE;
            for (int i = 0; i < xLabels.size(); i++) {
                // Only horizontal distance counts; on a tie the strict < keeps the lower index.
                float d = Math.abs(event.getX() - xOf(i));
                if (d < distance) {
                    distance = d;
                    nearest = i;
                }
            }
            // Stored 1-based for drawing, while the listener below gets the 0-based position.
            setSelectIndex(nearest + 1);
            if (selectedActionClick != null) {
                selectedActionClick.onSelected(nearest);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
