/*
 * Holds one day of a calendar grid as a mutable, serializable value: its year, month and day,
 * display flags such as weekend and today, holiday, solar-term and lunar text, and any user marks.
 * Marks are kept in two separate places: a free text with a color, and a lazily created list of
 * Scheme entries. hasSchemeOrNote looks at both, while hasScheme only reports a flag set from
 * outside. Instances are matched by year, month and day, which equals compares and toString packs
 * into a yyyyMMdd key that compareToDate sorts by.
 */
package calendar;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarDate implements Serializable {
    private static final long serialVersionUID = 141315161718191143L;
    /**
     * month is 1-based, with 1 meaning January, because getTimeInMillis subtracts one before
     * handing it to Calendar.
     */
    public int year, month, day;
    public int weekIndex,week;
    public boolean isWeekend;
    public String festival,solarTerm;
    public boolean isToday;
    public boolean hasScheme;
    public String lunar;
    public CalendarDate relatedDate;
    public String otherInfo;
    /**
     * 是否选中
     */

    public boolean selected;
    /**
     * Mark text and color are set directly or through copyFrom, and reset returns them to an empty
     * string and 0.
     */
    public String schemeText;
    public int schemeColor;
    /**
     * Stays null until an addScheme overload or setSchemes assigns it, so readers must treat null
     * and empty alike, as hasSchemeOrNote does.
     */
    public List<Scheme> schemes;

    /**
     * Copies only the marks of copyDate into this date and leaves year, month, day and the flags
     * untouched; a null copyDate changes nothing.
     */
    public final void copyFrom(CalendarDate copyDate, String text) {
        if(copyDate==null)return;
        String schemeText = "";
        // The copied text wins when it is non-empty; otherwise text is used, so a copyDate with
        // null mark text and text "Note" gives "Note".
        if (!TextUtils.isEmpty(copyDate.getSchemeText()))
            schemeText = copyDate.getSchemeText();
        else
            schemeText = text;
        this.setSchemeText(schemeText);
        this.setSchemeColor(copyDate.getSchemeColor());
        // The list reference itself is assigned, so both dates share one list when it is non-null,
        // and an addScheme on either date shows up in the other.
        this.setSchemes(copyDate.getSchemes());
    }

    /**
     * 添加完整格式的标记
     *
     * @param year   2018
     * @param month  09
     * @param scheme 标记
     */
    public void addScheme(int year, int month, String scheme) {
        // The list is created on first use, so each addScheme overload also works on a date that
        // has no marks yet.
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(year, month, scheme));
    }

    public void addScheme(int year, int month, String scheme, String type) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(year, month, scheme, type));
    }

    /**
     * 添加月视图不用展示年份的标记
     *
     * @param month  09
     * @param scheme 标记
     */
    public void addScheme(int month, String scheme) {
        // Scheme(month, text) leaves the entry's year at 0 and its type null.
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(month, scheme));
    }

    public void addScheme(int month, String scheme, String type) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(month, scheme, type));
    }

    /**
     * 添加标记
     *
     * @param Scheme 标记
     */
    public void addScheme(Scheme Scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(Scheme);
    }

    @Override
    public boolean equals(Object o) {
        // Two dates are equal when year, month and day match, whatever their marks or flags; every
        // other case falls back to Object.equals, which is identity.
        if (o != null && o instanceof CalendarDate) {
            CalendarDate temp = (CalendarDate) o;
            if (temp.getYear() == this.year && temp.getMonth() == this.month && temp.getDay() == this.day)
                return true;
            else return super.equals(o);
        } else
            return super.equals(o);
    }
    /**
     * Clears only the mark fields; calendar fields and flags such as selected or isToday keep
     * their values.
     */
    public final void reset(){
        this.setSchemeText("");
        this.setSchemeColor(0);
        this.setSchemes(null);
    }
    /**
     * Starts from Calendar.getInstance, so the result keeps the hour, minute and second of the
     * call and two calls for the same date can differ; month 9 becomes Calendar index 8.
     */
    public long getTimeInMillis(){
        Calendar calendar= Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month -1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }
    /**
     * True when the list has at least one entry or the text is non-empty; the hasScheme flag plays
     * no part.
     */
    public boolean hasSchemeOrNote(){
        return (schemes!=null&&schemes.size()!=0)||!TextUtils.isEmpty(schemeText);
    }
    public boolean isSelected() {
        return selected;
    }

    /**
     * Compares year and month only, and date must be non-null.
     */
    public boolean isSameMonth(CalendarDate date) {
        return year == date.getYear() && month == date.getMonth();
    }

    /**
     * 是否有标记
     *
     * @return 结果
     */
    public boolean hasScheme() {
        return hasScheme;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setWeekend(boolean weekend) {
        isWeekend = weekend;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * 设置是否选中
     *
     * @param selected selected
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 设置阴历，农历日期
     *
     * @param lunar lunar
     */
    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public void setRelatedDate(CalendarDate relatedDate) {
        this.relatedDate = relatedDate;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSchemeText(String schemeText) {
        this.schemeText = schemeText;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    /**
     * 设置24节气
     *
     * @param solarTerm 24节气
     */
    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    /**
     * 设置其他标记
     *
     * @param otherInfo 其他标记
     */
    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setHasScheme(boolean hasScheme) {
        this.hasScheme = hasScheme;
    }

    public void setYear(int year) {
            this.year = year;
    }

    public int compareToDate(CalendarDate date) {
        if (date == null) return 1;
        // Compares the yyyyMMdd keys as strings, so for four-digit years 2018-10-01 ("20181001")
        // sorts after 2018-09-30 ("20180930"); a null argument gives 1.
        return toString().compareTo(date.toString());
    }
    public final int compareDate(CalendarDate date) {
        return CluesViewModel.compare(this,date);
    }
    public int getDay() {
        return day;
    }

    public String getFestival() {
        return festival;
    }

    public int getWeek() {
        return week;
    }

    public String getLunar() {
        return lunar;
    }

    public CalendarDate getRelatedDate() {
        return relatedDate;
    }

    public int getMonth() {
        return month;
    }

    public String getSchemeText() {
        return schemeText;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    /**
     * 返回作为唯一标记的字符串
     *
     * @return 20181001 格式如下
     */
    @Override
    public String toString() {
        // Month and day are zero-padded to two digits, so year 2018, month 9, day 1 gives
        // "20180901"; the year is not padded.
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public int getYear() {
        return year;
    }

    /**
     * 年月日是否都大于0
     *
     * @return 结果
     */
    public boolean isValid() {
        // Uses non-short-circuit &, so all three fields are read; any value of 0 or below, as in a
        // freshly created date, yields false.
        return (year > 0) & (month > 0) & (day > 0);
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isWeekend() {
        return isWeekend;
    }

    /**
     * One mark on a date: a text with an optional type and the year and month it belongs to.
     * Constructors without a year leave it at 0, and those without a type leave it null.
     */
    public static final class Scheme implements Serializable{
        public int year, month;
        public String text, type;

        public Scheme() {
        }

        public Scheme(int year, int month, String text, String type) {
            this.year = year;
            this.month = month;
            this.text = text;
            this.type = type;
        }

        public Scheme(int year, int month, String text) {
            this.year = year;
            this.month = month;
            this.text = text;
        }

        public Scheme(int month, String text) {
            this.month = month;
            this.text = text;
        }

        public Scheme(int month, String text, String type) {
            this.month = month;
            this.text = text;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
