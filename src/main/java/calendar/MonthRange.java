/*
 * Carries a span from a start year and month to an end year and month as public fields with
 * getters and setters; nothing here checks that the start comes before the end or limits the range
 * of the months.
 */
package calendar;

import java.io.Serializable;

public final class MonthRange implements Serializable {
    public int startMonth,startYear;
    public int endYear,endMonth;

    public int getStartMonth() {
        return startMonth;
    }

    public int getStartYear() {
        return startYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }
}
