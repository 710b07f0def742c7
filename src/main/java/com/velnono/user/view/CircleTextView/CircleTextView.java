package com.velnono.user.view.CircleTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircleTextView extends androidx.appcompat.widget.AppCompatTextView {

    public Paint paint;
    public int strokeColor = Color.BLACK;

    public float strokeWidth = 2;

    public CircleTextView(Context context) {
        super(context);
        initPaint();
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * The color and width are read only here. Changing strokeColor or strokeWidth later has no
     * effect until initPaint runs again.
     */
    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The radius is half the shorter side. On a 100×60 view the circle has radius 30 around
        // (50, 30), so it fits inside the view.
        int radius = Math.min(width, height) / 2;
        int centerX = width / 2;
        int centerY = height / 2;
        // super.onDraw is never called, so the text is drawn with the TextView's own text paint.
        // Its size and color therefore come from the TextView's text attributes.
        canvas.drawCircle(centerX, centerY, radius, paint);

        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        Rect textBounds = new Rect();
        textPaint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;

        // The text is centered horizontally by shifting it left by half its measured width.
        canvas.drawText(getText().toString(), centerX - textBounds.width() / 2, baseline, textPaint);
    }
}
