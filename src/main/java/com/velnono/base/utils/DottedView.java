/*
 * Draws a dashed vertical line down the view's left edge, from the top to the view's current
 * height. The stroke paint is built once in the constructor. onSizeChanged records the height that
 * onDraw uses, and setColor swaps the stroke color from a color resource and redraws.
 */
package com.velnono.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velnono.base.R;

public class DottedView extends View {
    private Paint strokePaint;
    //有两个参数- - -float数组，表示从0起，步长为8画，步长为8空，步长为8画。。。
//第二个参数是偏移量
    private PathEffect dashEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 1);
    private int viewWidth;
    private int viewHeight;
    private Paint paint = new Paint();

    public DottedView(Context context) {
        this(context, null);
    }

    public DottedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DottedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke style combined with the dash effect makes the path render as separate
        // segments. The width of 2 is in pixels.
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(ContextCompat.getColor(context, R.color.color_f7323f));
        strokePaint.setStyle(Paint.Style.STROKE);//描边，有填充和描边两种风格
        strokePaint.setStrokeWidth(2);
        strokePaint.setPathEffect(dashEffect);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new path is built on every draw. Until the first size change viewHeight is 0, which
        // gives a zero-length line.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, viewHeight);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // Stored so that onDraw spans the full height after each resize.
        viewHeight = h;
    }

    public void setColor(@ColorRes int colorRes) {
        strokePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        // invalidate is needed because changing the paint alone does not trigger a redraw.
        invalidate();
    }
}
