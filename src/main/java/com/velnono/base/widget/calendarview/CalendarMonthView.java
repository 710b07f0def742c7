/*
 * Draws day cells for a month calendar by overriding three MonthView drawing hooks that share the
 * paints set up in the constructor. s sets the shared textPaint to the day's scheme color. t draws
 * one rectangle with the inherited paint j. u draws the day number and, for days with a scheme, a
 * selectedPaint rectangle over the cell.
 */
package com.velnono.base.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import calendar.CalendarDate;

import app.common.ScreenUtils;

public class CalendarMonthView extends MonthView {
    public Paint textPaint = new Paint();
    public Paint selectedPaint = new Paint();
    public Paint lunarPaint = new Paint();

    public CalendarMonthView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * All three paints get a 12dp text size, anti-aliasing and CENTER alignment, so the x passed
     * to drawText is the middle of the text. Only selectedPaint gets a fixed color here;
     * textPaint's color is set while drawing.
     */
    public final void initPaints() {
        textPaint.setTextSize(ScreenUtils.dp2px(12.0F));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        lunarPaint.setTextSize(ScreenUtils.dp2px(12.0F));
        lunarPaint.setAntiAlias(true);
        lunarPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(ScreenUtils.dp2px(12.0F));
        selectedPaint.setColor(Color.parseColor("#1AF7323F"));
        selectedPaint.setAntiAlias(true);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void s(Canvas canvas, CalendarDate calendar, int x, int y) {
        // textPaint is shared with u, which overwrites this color with a fixed grey for selected
        // days.
        textPaint.setColor(calendar.getSchemeColor());
    }

    @Override
    public boolean t(Canvas canvas, CalendarDate calendar, int x, int y, boolean isSelected) {
        canvas.drawRect(x, y, x + r, y + q, j);
        return true;
    }

    @Override
    public void u(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The day number is centred on this x, which is x offset by half of r; the paint alignment
        // makes this the text's midpoint.
        int cx = x + r / 2;
        int cy = q / 3;
        ScreenUtils.dp2px(7.0F);
        // Picks c or d depending on e(calendar); a selected day replaces that choice with
        // textPaint in its grey.
        Paint tempTextPaint = !e(calendar) ? c : d;
        if (isSelected) {
            textPaint.setColor(Color.parseColor("#5a5c5d"));
            tempTextPaint = textPaint;
        }
        // The baseline is y + s plus 5dp, converted to pixels by ScreenUtils.dp2px.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, y + s + ScreenUtils.dp2px(5.0F), tempTextPaint);
        if (hasScheme) {
            // Drawn after the number, so this rectangle lies on top of the text.
            canvas.drawRect(x, y, x + r, y + q, selectedPaint);
        }
    }
}
