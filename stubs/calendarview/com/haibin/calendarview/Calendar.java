// Stand-in for CalendarView (com.haibin.calendarview): one day; toString() gives the yyyyMMdd key used for scheme maps.
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private int year, month, day;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** 1 to 12. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    @Override
    public String toString() { return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day); }
}
