// Stand-in for haibin CalendarView's (obfuscated) view delegate a_2: the configuration the year pages are built from.
package com.haibin.calendarview;

public class a_2 {
    private Class<?> yearViewClass = YearView.class;

    /** The YearView class each year page instantiates (public Context constructor). */
    public Class<?> U() {
        return yearViewClass;
    }

    public void setYearViewClass(Class<?> yearViewClass) {
        this.yearViewClass = yearViewClass;
    }
}
