// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with one NumberPicker per shown field
// (year, month, day, hour, minute, second) inside the builder's range; 确定 passes the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final TimePickerBuilder b;
    private final Calendar start, end;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Calendar init;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        start = b.startDate != null ? (Calendar) b.startDate.clone() : Calendar.getInstance();
        end = b.endDate != null ? (Calendar) b.endDate.clone() : Calendar.getInstance();
        if (b.startDate == null) start.set(1900, 0, 1, 0, 0, 0);
        if (b.endDate == null) end.set(2100, 11, 31, 23, 59, 59);
    }

    /**
     * animation is ignored: this stub always opens a plain AlertDialog, whereas the library's
     * show(true) plays the picker's enter animation.
     */
    public void show(boolean animation) {
        Context ctx = b.context;
        init = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            NumberPicker p = new NumberPicker(ctx);
            final String unit = UNITS[i];
            int value = init.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            // Only the year wheel keeps to the range; the library also narrows the month and day
            // wheels at the range's first and last dates, while here a pick outside the range is
            // moved to the nearer end in picked().
            if (i == 0) { p.setMinValue(start.get(Calendar.YEAR)); p.setMaxValue(Math.max(start.get(Calendar.YEAR), end.get(Calendar.YEAR))); }
            else if (i == 1) { p.setMinValue(1); p.setMaxValue(12); }
            else if (i == 2) { p.setMinValue(1); p.setMaxValue(init.getActualMaximum(Calendar.DAY_OF_MONTH)); }
            else if (i == 3) { p.setMinValue(0); p.setMaxValue(23); }
            else { p.setMinValue(0); p.setMaxValue(59); }
            if (i == 4 && b.minuteList != null && !b.minuteList.isEmpty()) {
                List<Integer> m = b.minuteList;
                String[] shown = new String[m.size()];
                int pick = 0;
                for (int k = 0; k < m.size(); k++) {
                    shown[k] = String.format("%02d%s", m.get(k), unit);
                    if (m.get(k) <= value) pick = k;
                }
                p.setMaxValue(m.size() - 1);
                p.setDisplayedValues(shown);
                value = pick;
            } else {
                p.setFormatter(v -> String.format("%02d%s", v, unit));
            }
            p.setValue(Math.max(p.getMinValue(), Math.min(p.getMaxValue(), value)));
            if (i < 2) p.setOnValueChangedListener((picker, o, n) -> fitDays());
            pickers[i] = p;
            row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        new AlertDialog.Builder(ctx)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> b.listener.onTimeSelect(picked(), null))
                .show();
    }

    private void fitDays() {
        if (pickers[2] == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0] != null ? pickers[0].getValue() : init.get(Calendar.YEAR), pickers[1] != null ? pickers[1].getValue() - 1 : init.get(Calendar.MONTH), 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date picked() {
        Calendar c = (Calendar) init.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null || i == 2) continue;
            int v = pickers[i].getValue();
            c.set(FIELDS[i], i == 1 ? v - 1 : i == 4 && b.minuteList != null && !b.minuteList.isEmpty() ? b.minuteList.get(v) : v);
        }
        int day = pickers[2] != null ? pickers[2].getValue() : init.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (c.before(start)) return start.getTime();
        if (c.after(end)) return end.getTime();
        return c.getTime();
    }
}
