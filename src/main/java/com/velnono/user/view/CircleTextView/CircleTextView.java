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
        // The radius is half the larger side. On a 100×60 view the circle has radius 50 around
        // (50, 30), so it is cut off above and below.
        int radius = Math.max(width, height) / 2;
        int centerX = width / 2;
        int centerY = height / 2;
        // super.onDraw is never called, and the text is drawn with this stroke paint. Its size and
        // color therefore come from paint, not from the TextView's text attributes.
        canvas.drawCircle(centerX, centerY, radius, paint);

        Rect textBounds = new Rect();
        paint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
        float baseline = centerY + ((paint.descent() + paint.ascent()) / 2 - paint.descent());

        // The text is centered horizontally by shifting it left by half its measured width.
        canvas.drawText(getText().toString(), centerX - textBounds.width() / 2, baseline, paint);
    }
}
