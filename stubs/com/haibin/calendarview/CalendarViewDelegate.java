// Stand-in for haibin CalendarView's CalendarViewDelegate: the configuration the year pages are built from.
package com.haibin.calendarview;

public class CalendarViewDelegate {
    private Class<?> yearViewClass = YearView.class;

    /** The YearView class each year page instantiates (public Context constructor). */
    public Class<?> getYearViewClass() {
        return yearViewClass;
    }

    public void setYearViewClass(Class<?> yearViewClass) {
        this.yearViewClass = yearViewClass;
    }
}
