// Stand-in for CalendarView (com.haibin.calendarview): a month grid (Sunday first) with the marked days filled in,
// moved a month at a time by scrollToPre/scrollToNext. curYear/curMonth/curDay are today's date.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = showYear = now.get(java.util.Calendar.YEAR);
        curMonth = showMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() { return curYear; }

    public int getCurMonth() { return curMonth; }

    public int getCurDay() { return curDay; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }

    public void scrollToPre() { moveMonth(-1); }

    public void scrollToNext() { moveMonth(1); }

    /**
     * No year range limits the months here, unlike the library view, which stops at the ends of
     * its configured range.
     */
    private void moveMonth(int delta) {
        int m = showYear * 12 + showMonth - 1 + delta;
        showYear = m / 12;
        showMonth = m % 12 + 1;
        invalidate();
        if (monthListener != null) monthListener.onMonthChange(showYear, showMonth);
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(dp(40), w / 7 * 3 / 4);
        setMeasuredDimension(w, resolveSize(cell * 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = getHeight() / 7f;
        paint.setTextSize(dp(14));
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cw * (i + .5f), ch / 2 + baseline, paint);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar key = new Calendar();
        key.setYear(showYear);
        key.setMonth(showMonth);
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            float cx = cw * (cell % 7 + .5f), cy = ch * (cell / 7 + 1.5f);
            key.setDay(d);
            boolean marked = schemes.containsKey(key.toString());
            // Every marked day gets the same blue disc. The library draws each mark through its
            // month view with the scheme colour and text its Calendar carries, and this stub's
            // Calendar holds neither.
            if (marked) {
                paint.setColor(0xFF0C81DA);
                canvas.drawCircle(cx, cy, Math.min(cw, ch) * .4f, paint);
            }
            boolean today = showYear == curYear && showMonth == curMonth && d == curDay;
            paint.setColor(marked ? 0xFFFFFFFF : today ? 0xFF0C81DA : 0xFF333333);
            paint.setFakeBoldText(today);
            canvas.drawText(String.valueOf(d), cx, cy + baseline, paint);
            paint.setFakeBoldText(false);
        }
    }

    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density + 0.5f); }
}
