// Stand-in for Android-PickerView 3.x: TimePickerView, a dialog of date/time wheels (year, month, day, hour, minute, second as setType chooses) that reports the picked Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Builder builder;
    /** starts at now; the hidden fields keep their value */
    private final Calendar calendar = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    String title() {
        // The title is always empty in this stub, while the library's TimePickerView.Builder can
        // set one with setTitleText.
        return "";
    }

    @Override
    View createWheels() {
        LinearLayout row = wheelRow();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < builder.type.length && builder.type[i]) {
                final int field = i;
                WheelView wheel = new WheelView(context);
                // Every wheel takes the default text size and colours in this stub, while the
                // library's Builder has setters that change them.
                wheel.setStyle(TEXT_SIZE_CONTENT, COLOR_TEXT_CENTER, COLOR_DIVIDER);
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(field));
                addWheel(row, wheel);
                wheels[i] = wheel;
            }
        }
        for (int i = 0; i < FIELDS.length; i++) {
            fill(i);
        }
        return row;
    }

    /** puts each field's range into its wheel, with the calendar's value selected */
    private void fill(int index) {
        WheelView wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        int first = first(index);
        int last = last(index);
        List<String> items = new ArrayList<>();
        for (int value = first; value <= last; value++) {
            items.add(value + LABELS[index]);
        }
        int current = calendar.get(FIELDS[index]) + (FIELDS[index] == Calendar.MONTH ? 1 : 0);
        wheel.setItems(items, current - first);
    }

    private int first(int index) {
        switch (FIELDS[index]) {
            case Calendar.YEAR:
                return START_YEAR;
            case Calendar.MONTH:
            case Calendar.DAY_OF_MONTH:
                return 1;
            default:
                return 0;
        }
    }

    private int last(int index) {
        switch (FIELDS[index]) {
            case Calendar.YEAR:
                return END_YEAR;
            case Calendar.MONTH:
                return 12;
            case Calendar.DAY_OF_MONTH:
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    /**
     * Takes the wheels into the calendar. The day is set last and kept within the month, so that
     * a long day cannot push the month on.
     */
    private void onWheelChanged(int index) {
        int day = wheels[2] != null ? 1 + wheels[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                int value = first(i) + wheels[i].getValue();
                calendar.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (FIELDS[index] == Calendar.YEAR || FIELDS[index] == Calendar.MONTH) {
            fill(2);
        }
    }

    @Override
    void onSubmit(View submit) {
        onWheelChanged(2);
        if (builder.listener != null) {
            builder.listener.onTimeSelect(calendar.getTime(), submit);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which wheels show: year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
