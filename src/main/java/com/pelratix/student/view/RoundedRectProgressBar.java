/*
 * A horizontal progress bar drawn as a filled rounded background with a rounded fill from the left
 * edge that covers progress percent of the width, plus a percentage label. Colours come from
 * styled attributes at construction. onMeasure derives the corner radius from the measured height,
 * which onDraw then uses. setProgress clamps its input to 0..100 and requests a redraw.
 */
package com.pelratix.student.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelratix.student.R;

import app.util.LogUtils;

public class RoundedRectProgressBar extends View {
    /**
     * One paint is shared by the background, the fill and the text, so its colour and style are
     * reset before each draw.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress = 0;
    public int textColor = Color.WHITE;
    public int progressColor = 0xFF37C18B;
    public int backgroundColor = Color.GRAY;
    public float cornerRadius;

    public RoundedRectProgressBar(Context context) {
        this(context, null);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.dbz_RoundedRectProgressBar, defStyle, 0);

        // Only the attributes actually present are visited; styleable indexes 0, 1 and 2 map to
        // the background, progress and text colours, and any attribute that is unset keeps its
        // field default.
        int n = typedArray.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    backgroundColor = typedArray.getColor(attr, Color.GRAY);
                    break;

                case 1:
                    progressColor = typedArray.getColor(attr, 0xFF37C18B);
                    break;

                case 2:
                    textColor = typedArray.getColor(attr, Color.WHITE);
                    break;
            }
        }

        typedArray.recycle();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        RectF backgroundRect = new RectF(0, 0, this.getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);

        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        // The fill's width is width*progress/100f, so 40% of 300px ends the fill at 120.
        RectF progressRect = new RectF(0, 0, getMeasuredWidth()*progress/100f, getMeasuredHeight());
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // Text size is the height divided by 1.2, e.g. about 20 for a 24px bar.
        paint.setTextSize(getMeasuredHeight() / 1.2f);
        String text = progress + "%";
        // The label ends 10px inside the fill's right end. width*progress/100 uses integer maths,
        // so 300*40/100 gives 120, and the text width and 10 are then subtracted.
        float x = getMeasuredWidth() * progress / 100 - paint.measureText(text) - 10;
        // The baseline centres the glyph box vertically: half the height, minus the mean of ascent
        // (which is negative) and descent.
        float yy = getMeasuredHeight() / 2.0f - paint.getFontMetrics().ascent / 2 - paint.getFontMetrics().descent / 2;

        // At 10% or below the fill is too short to hold the label, so the label goes near the left
        // edge instead, at x equal to the text length plus 10 (a label of "5%" lands at 12).
        if (progress > 10){
            canvas.drawText(text, x, yy, paint);
        }else{
            canvas.drawText(text, text.length() + 10, yy, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is divided by 5 in integer maths before the float assignment, so a height of
        // 24 gives a radius of 4.
        cornerRadius = getMeasuredHeight()/5;
        LogUtils.log("----onMeasure-radius = " + cornerRadius);
    }

    public void setProgress(int progress){
        // Out-of-range values are clamped, e.g. 150 becomes 100 and -5 becomes 0.
        if (progress > 100){
            this.progress = 100;
        }else if (progress < 0){
            this.progress = 0;
        }else {
            this.progress = progress;
        }
        postInvalidate();
    }
}
