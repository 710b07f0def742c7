// Stand-in for haibin calendarview's MonthView (renamed members as the tree's subclass calls them): draws one month as a 7-column grid, asking the subclass to paint each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Calendar;

import calendar.CalendarDate;

public abstract class MonthView extends View {
    /** Cell width, cell height and the text baseline within a cell. */
    protected int r, q, s;
    /** Selected-cell paint, this month's text paint, other months' text paint. */
    protected Paint j = new Paint(), c = new Paint(), d = new Paint();
    private int year, month;
    private CalendarDate selected;

    public MonthView(Context context) {
        super(context);
        j.setColor(Color.parseColor("#1AF7323F"));
        c.setColor(Color.BLACK);
        d.setColor(Color.GRAY);
        Calendar now = Calendar.getInstance();
        setMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** Shows [month] (1-based) of [year]. */
    public void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    public void setSelected(CalendarDate date) {
        selected = date;
        invalidate();
    }

    /** Whether the cell lies outside the month shown. */
    protected boolean e(CalendarDate date) {
        return date.year != year || date.month != month;
    }

    protected abstract void s(Canvas canvas, CalendarDate calendar, int x, int y);

    protected abstract boolean t(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme);

    protected abstract void u(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);
        int first = cal.get(Calendar.DAY_OF_WEEK) - 1;
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        r = getWidth() / 7;
        q = Math.max(1, getHeight() / 6);
        s = q / 2;
        for (int day = 1; day <= days; day++) {
            CalendarDate date = new CalendarDate();
            date.year = year;
            date.month = month;
            date.day = day;
            int cell = first + day - 1;
            int x = (cell % 7) * r, y = (cell / 7) * q;
            boolean isSelected = selected != null && selected.year == year && selected.month == month && selected.day == day;
            if (date.hasScheme) s(canvas, date, x, y);
            if (isSelected) t(canvas, date, x, y, date.hasScheme);
            u(canvas, date, x, y, date.hasScheme, isSelected);
        }
    }
}
