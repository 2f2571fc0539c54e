/*
 * Draws a circular progress indicator: a thin circle at radius, a full ring just outside it, a
 * progress arc that runs clockwise from the top, and a centred percentage label. The attribute-set
 * constructor reads sizes and colours into fields first, and initPaints then builds the four
 * paints from those fields, so the fields must be set before the paints are made. onDraw
 * recomputes the centre from the current size on every pass, and setProgress stores the value and
 * requests a redraw.
 */
package com.pelratix.student.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelratix.student.R;

public class CirCleBarView extends View {
    public Paint mcirclePaint;
    public Paint mprogressPaint;
    public Paint mringPaint;
    public Paint mtextPaint;

    public long progress = 0;
    public long totalProgress = 100;

    public int centerX;
    public int centerY;
    public float strokeWidth;
    public float radius;
    public int circleColor;
    public int ringColor;
    public int progressColor;
    public int textColor;
    public float arcRadius;

    // 文本
    public float textWidth;
    public float textHeight;

    /**
     * Without attributes, every size and colour field is still zero when initPaints runs.
     */
    public CirCleBarView(Context context) {
        super(context);
        initPaints();
    }

    public CirCleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        initPaints();
    }


    // 通过自定义属性加载
    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);

        // Styleable entries are read by index, and each default applies only when that attribute
        // is absent. arcRadius puts the ring's stroke centreline half a stroke outside radius, so
        // the ring's inner edge meets the circle: radius 45 and stroke 10 give arcRadius 50, with
        // the stroke spanning 45 to 55.
        radius = typedArray.getDimension(1, 45);
        strokeWidth = typedArray.getDimension(5, 10);
        circleColor = typedArray.getColor(0, Color.WHITE);
        progressColor = typedArray.getColor(3, Color.WHITE);
        ringColor = typedArray.getColor(2, Color.WHITE);
        textColor = typedArray.getColor(4, 0);
        arcRadius = radius + strokeWidth/2 ;
        typedArray.recycle();
    }


    /**
     * 初始化画笔
     */
    public final void initPaints() {
        mcirclePaint = new Paint();
        mcirclePaint.setAntiAlias(true);
        mcirclePaint.setColor(circleColor);
        mcirclePaint.setStyle(Style.STROKE);

        mringPaint = new Paint();
        mringPaint.setAntiAlias(true);
        mringPaint.setColor(ringColor);
        mringPaint.setStyle(Style.STROKE);
        mringPaint.setStrokeWidth(strokeWidth);

        mprogressPaint = new Paint();
        mprogressPaint.setAntiAlias(true);
        mprogressPaint.setColor(progressColor);
        mprogressPaint.setStyle(Style.STROKE);
        mprogressPaint.setStrokeWidth(strokeWidth);
        mprogressPaint.setStrokeCap(Paint.Cap.ROUND);

        mtextPaint = new Paint();
        mtextPaint.setAntiAlias(true);
        mtextPaint.setStyle(Style.FILL);
        mtextPaint.setColor(textColor);
        // Text size scales with the circle, e.g. 22.5 for radius 45.
        mtextPaint.setTextSize(radius/2);

        Paint.FontMetrics fontMetrics = mtextPaint.getFontMetrics();
        // textHeight is the full ascent-to-descent height, rounded up.
        textHeight  = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        canvas.drawCircle(centerX, centerY, radius, mcirclePaint);

        // 画外环
        RectF arcRect = new RectF();
        arcRect.left = centerX - arcRadius;
        arcRect.top = centerY - arcRadius;
        // right and bottom equal centre plus arcRadius, written as left plus the diameter; centre
        // 100 and arcRadius 50 give a box from 50 to 150.
        arcRect.right = centerX - arcRadius + arcRadius*2;
        arcRect.bottom = centerY - arcRadius + arcRadius*2;
        canvas.drawArc(arcRect, 0, 360, false, mringPaint);
        
        // 画外环进度
        if (progress > 0) {
            // At zero or negative progress only the circle and base ring are drawn, with no arc
            // and no label.
            RectF arcRect2 = new RectF();
            arcRect2.left = centerX - arcRadius;
            arcRect2.top = centerY - arcRadius;
            arcRect2.right = centerX - arcRadius + arcRadius*2;
            arcRect2.bottom = centerY - arcRadius + arcRadius*2;
            // Starting at -90 degrees places the arc's start at the top, and a positive sweep runs
            // clockwise; the sweep is 360 times progress/totalProgress in float, so 25 of 100
            // sweeps 90 degrees to the right side.
            canvas.drawArc(arcRect2, -90, 360 * ((float)progress/totalProgress), false,
                    mprogressPaint);
            
            // 画进度百分比
            String text = (int)(progress*100/totalProgress) + "%";
            // The label uses long division, which truncates (2 of 3 gives 66%); its measured width
            // is kept so the text can be centred horizontally.
            this.textWidth = mtextPaint.measureText(text, 0, text.length());
            // Setting the baseline a quarter of the text height below the centre makes the text
            // look roughly vertically centred.
            canvas.drawText(text, centerX -textWidth/2, centerY +textHeight/4, mtextPaint);
        }
    }

    public void setProgress(long progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Unlike setProgress, this does not request a redraw, so the new total shows on the next draw.
     */
    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }
}
