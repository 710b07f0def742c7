// Stand-in for haibin CalendarView YearView: one small month page of the year list (c = month shown, e = highlighted year/month).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Calendar;

public class YearView extends View {
    protected CalendarViewDelegate config;
    protected int shownYear, shownMonth, currentYear, currentMonth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YearView(Context context) {
        super(context);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setup(CalendarViewDelegate config) {
        this.config = config;
    }

    /** The month (1-12) of the year this page shows. */
    public void c(int month, int year) {
        shownMonth = month;
        shownYear = year;
        invalidate();
    }

    /** The year and month drawn highlighted. */
    public void e(int year, int month) {
        currentYear = year;
        currentMonth = month;
        invalidate();
    }

    /**
     * This stub draws the month title and the day numbers itself. In the library, YearView is
     * abstract and hands the drawing of the month, week and day text to its subclass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (shownMonth == 0) return;
        boolean current = shownYear == currentYear && shownMonth == currentMonth;
        paint.setColor(current ? Color.RED : Color.BLACK);
        float row = getHeight() / 8f, col = getWidth() / 7f;
        canvas.drawText(shownMonth + "月", getWidth() / 2f, row * 0.8f, paint);
        Calendar c = Calendar.getInstance();
        c.set(shownYear, shownMonth - 1, 1);
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        paint.setColor(Color.DKGRAY);
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            canvas.drawText(String.valueOf(d), col * (cell % 7 + 0.5f), row * (cell / 7 + 1.8f), paint);
        }
    }
}
