// Stand-in for Android-PickerView (com.bigkoo.pickerview): collects the options of a TimePickerView
// (including the app's setMinuteList).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;
import java.util.List;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public List<Integer> minuteList;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** The minutes offered, e.g. 0 and 30. */
    public TimePickerBuilder setMinuteList(List<Integer> minutes) { this.minuteList = minutes; return this; }

    // The wheel look options have no counterpart in the plain NumberPickers used here.
    public TimePickerBuilder setItemVisibleCount(int count) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) { return this; }

    public TimePickerView build() { return new TimePickerView(this); }
}
