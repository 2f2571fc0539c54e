/*
 * A custom view that draws a horizontal axis and a row of vertical bars, with each bar's text
 * label drawn just above its top. The constructors first read styled attributes into the color and
 * size fields and then build the paints from those fields. onLayout works out the axis origin from
 * the view height and the label text height. onDraw fills the background, draws the axis, then
 * draws one bar per entry in yValues, and setYValues swaps that list and asks for a redraw.
 */
package com.pelratix.student.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pelratix.student.R;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {
    //the width and height of the view
    public int width;
    public int height;
    public int originX, originY;
    /**
     * Gap in pixels before the first bar and between neighbouring bars; drawBars adds it to
     * barWidth to get each bar's step.
     */
    public int barOffset = dpToPx(30);
    public int barWidth = dpToPx(25);


    public Paint axisPaint;
    public Paint labelPaint;
    public Paint barPaint;
    public Paint valuePaint;


    //attributes
    public int backgroundColor = Color.WHITE;
    public int axisColor;
    public int labelColor;
    public int labelTextSize ;
    public int strokeWidth = dpToPx(1);
    public int barColor = Color.parseColor("#EF0000");
    public int secondaryColor;
    public int accentColor = Color.parseColor("#008577");
    public int valueTextSize = dpToPx(13);
    public int valueColor;

    public static class BarEntry{
        public int value;
        public String label;
    }

    public static class XLabel{
        public String text;
    }

    /**
     * Field initializers call this after View's constructor has returned, so getContext() is
     * already set when they run.
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. For example, 30dp at density 2.625 gives 78.75 + 0.5 =
        // 79.25, which truncates to 79; -3dp at density 1.5 gives -4.5 - 0.5, which is -5.
        return (int)(dp * density + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    public List<XLabel> xLabels = new ArrayList<>();
    public List<BarEntry> yValues = new ArrayList<>();

    public Rect textBounds;
    public int textHeight;

    /**
     * measure the text size
     * @param xText the text
     * @param paint the paint
     * @return the bounds of the text
     */
    public final Rect measureText(String xText, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(xText, 0, xText.length(), rect);
        return rect;
    }

    public final void initPaints() {
        axisPaint = new Paint();
        axisPaint .setAntiAlias(true);
        axisPaint.setColor(axisColor);
        axisPaint.setStrokeWidth(strokeWidth);
        axisPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint();
        labelPaint .setAntiAlias(true);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        valuePaint = new Paint();
        valuePaint .setAntiAlias(true);
        valuePaint.setColor(valueColor);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setStyle(Paint.Style.FILL);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // getIndex returns positions within the dbz_ChartView_styleable array, so the case numbers
        // below depend on the order of that array's entries.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.dbz_ChartView_styleable, defStyleAttr, 0);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    backgroundColor = ta.getColor(attr, backgroundColor);
                    break;
                case 1:
                    axisColor = ta.getColor(attr, axisColor);
                    break;
                case 2:
                    labelColor = ta.getColor(attr, labelColor);
                    break;
                case 3:
                    // Converting the current pixel value with COMPLEX_UNIT_PX leaves it unchanged,
                    // so an absent attribute keeps the field as it was; the int cast truncates, so
                    // 13.7px becomes 13.
                    labelTextSize = (int) ta.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                    labelTextSize,
                                    getResources().getDisplayMetrics()));
                    break;
                case 4:
                    strokeWidth = (int) ta.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                    strokeWidth,
                                    getResources().getDisplayMetrics()));
                    break;
                case 5:
                    accentColor = ta.getColor(attr, accentColor);
                    break;
                case 6:
                    barColor = ta.getColor(attr, barColor);
                    break;
                case 7:
                    secondaryColor = ta.getColor(attr, secondaryColor);
                    break;
                case 8:
                    valueColor = ta.getColor(attr, valueColor);
                    break;
                case 9:
                    valueTextSize = (int) ta.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                    valueTextSize,
                                    getResources().getDisplayMetrics()));
                    break;
                default:
                    break;
            }
        }
        // The array must be recycled only after every read above.
        ta.recycle();
    }

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);
        // Must run after readAttributes, because the paints copy the colors and sizes at this
        // moment and later field changes don't reach them. barPaint is the exception, since
        // drawBars sets its color every time.
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas first, so the axis and bars drawn next sit on top of it.
        canvas.drawColor(backgroundColor);
        // draw the axis
        drawAxis(canvas);
        drawBars(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width, height and origin are only refreshed when the bounds change; before the first
        // layout they stay zero.
        if (changed) {
            //view changed
            width = getWidth();
            height = getHeight();
            // With no x labels, a six-digit sample string gives the text height instead.
            if(xLabels.size() == 0){
                textBounds = measureText("000000", labelPaint);
                textHeight = textBounds.height();
            }else{
                textBounds = measureText(xLabels.get(0).text,labelPaint);
                textHeight = textBounds.height();
            }

            originX = strokeWidth;
            // Leaves 15dp, the stroke and twice the text height below the axis. For example,
            // height 600 at density 2 with stroke 2 and text height 20 gives 600 - 30 - 2 - 40 =
            // 528.
            originY = height - dpToPx(15) - strokeWidth - textHeight * 2;
        }
    }

    public final void drawBars(Canvas canvas) {
        // draw the bar
        int vOffset = dpToPx(10);
        for (int i = 0 ; i < yValues.size(); i++){
            barPaint.setColor(barColor);
            barPaint.setStrokeWidth(barWidth);
            barPaint.setStyle(Paint.Style.FILL);
            // For example, originX 2, barOffset 60, barWidth 50 and i = 2 give 2 + 60 + 2 * 110 =
            // 282.
            int barX = originX + barOffset + i * (barWidth + barOffset);
            // The bar is a line of stroke width barWidth centred on barX, rising value pixels with
            // no scaling. Its label is drawn barWidth - barWidth/4 pixels left of barX (38 for
            // width 50) and vOffset above the bar's top.
            canvas.drawLine(barX,originY, barX, originY - yValues.get(i).value, barPaint);
            // draw the value
            canvas.drawText(yValues.get(i).label,barX - (barWidth - barWidth / 4),originY - yValues.get(i).value - vOffset, valuePaint);
        }

    }

    /**
     * The axis runs along originY from originX to the full view width.
     */
    public final void drawAxis(Canvas canvas) {
        //draw x axis
        canvas.drawLine(originX, originY, width, originY, axisPaint);
    }

    /**
     * Keeps the caller's list itself, so later edits to it show on the next redraw. invalidate
     * only repaints; the origin is not recomputed.
     */
    public void setYValues(List<BarEntry> yValues) {
        this.yValues = yValues;
        invalidate();
    }
}
