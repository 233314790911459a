package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for MonthAndYearPicker's MonthPickerDialog (com.whiteelephant.monthpicker, not served by a
 * reachable registry): a dialog with a month picker (0-11, as Calendar.MONTH) and a year picker up to
 * the builder's maximum year; OK hands the chosen month and year to the OnDateSetListener.
 */
public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public final NumberPicker monthPicker, yearPicker;

    MonthPickerDialog(Context context, final OnDateSetListener listener, int year, int month, int minYear, int maxYear) {
        super(context);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(new java.text.DateFormatSymbols().getShortMonths());
        monthPicker.setValue(month);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(Math.max(maxYear, year));
        yearPicker.setValue(year);
        LinearLayout row = new LinearLayout(context);
        row.addView(monthPicker);
        row.addView(yearPicker);
        setView(row);
        setButton(BUTTON_POSITIVE, "OK", (d, w) -> listener.onDateSet(monthPicker.getValue(), yearPicker.getValue()));
        setButton(BUTTON_NEGATIVE, "Cancel", (d, w) -> dismiss());
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private final int year, month;
        private int minYear = 1900, maxYear;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
            this.maxYear = year;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(context, listener, year, month, minYear, maxYear);
        }
    }
}
