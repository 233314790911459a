// Stand-in for SwitchDateTimePicker's SwitchDateTimeDialogFragment (com.kunzisoft:switchdatetime), which no
// reachable registry serves: a dialog fragment to pick a date and a time. Its header shows the chosen day (in the
// month-and-day format set) and time, and a switch button flips between a calendar and a clock; OK and Cancel
// hand the chosen Date to the listener. Only the members the app calls.
package com.kunzisoft.switchdatetime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SwitchDateTimeDialogFragment extends DialogFragment {

    private static final String KEY_LABEL = "LABEL";
    private static final String KEY_POSITIVE = "POSITIVE_BUTTON";
    private static final String KEY_NEGATIVE = "NEGATIVE_BUTTON";

    private Calendar dateTimeCalendar = Calendar.getInstance();
    private boolean is24HoursMode;
    private boolean highlightAMPMSelection;
    private boolean startAtCalendarView;
    private SimpleDateFormat dayAndMonthSimpleDate = new SimpleDateFormat("MMMM dd", Locale.getDefault());
    private OnButtonClickListener onButtonClickListener;

    public static SwitchDateTimeDialogFragment newInstance(String label, String positiveButton, String negativeButton) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_LABEL, label);
        args.putString(KEY_POSITIVE, positiveButton);
        args.putString(KEY_NEGATIVE, negativeButton);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTimeZone(TimeZone timeZone) {
        Date current = dateTimeCalendar.getTime();
        dateTimeCalendar = Calendar.getInstance(timeZone);
        dateTimeCalendar.setTime(current);
        dayAndMonthSimpleDate.setTimeZone(timeZone);
    }

    public void set24HoursMode(boolean is24HoursMode) {
        this.is24HoursMode = is24HoursMode;
    }

    /** Kept for the real picker's AM/PM highlight; this stand-in shows AM/PM as plain text. */
    public void setHighlightAMPMSelection(boolean highlightAMPMSelection) {
        this.highlightAMPMSelection = highlightAMPMSelection;
    }

    public void setDefaultDateTime(Date date) {
        dateTimeCalendar.setTime(date);
    }

    /** Accepts only a pattern made of month, week and day fields, as the real picker does. */
    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat format) throws SimpleDateMonthAndDayFormatException {
        if (!format.toPattern().matches("(M|w|W|D|d|F|E|u|\\s)*")) {
            throw new SimpleDateMonthAndDayFormatException(format.toPattern() + " isn't allowed for a day and month format");
        }
        format.setTimeZone(dateTimeCalendar.getTimeZone());
        dayAndMonthSimpleDate = format;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void startAtCalendarView() {
        startAtCalendarView = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);

        final TextView header = new TextView(requireContext());
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad / 2);
        header.setTextSize(18);
        root.addView(header);

        final Button switchButton = new Button(requireContext());
        root.addView(switchButton);

        final DatePicker datePicker = new DatePicker(requireContext());
        final TimePicker timePicker = new TimePicker(requireContext());
        timePicker.setIs24HourView(is24HoursMode);
        root.addView(datePicker);
        root.addView(timePicker);

        datePicker.init(dateTimeCalendar.get(Calendar.YEAR), dateTimeCalendar.get(Calendar.MONTH),
                dateTimeCalendar.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> {
                    dateTimeCalendar.set(year, month, day);
                    showHeader(header);
                });
        timePicker.setHour(dateTimeCalendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(dateTimeCalendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hour, minute) -> {
            dateTimeCalendar.set(Calendar.HOUR_OF_DAY, hour);
            dateTimeCalendar.set(Calendar.MINUTE, minute);
            showHeader(header);
        });

        showPage(!startAtCalendarView, datePicker, timePicker, switchButton);
        switchButton.setOnClickListener(v ->
                showPage(datePicker.getVisibility() == View.VISIBLE, datePicker, timePicker, switchButton));
        showHeader(header);

        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(KEY_LABEL))
                .setView(root)
                .setPositiveButton(args.getString(KEY_POSITIVE), (d, which) -> {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onPositiveButtonClick(dateTimeCalendar.getTime());
                    }
                })
                .setNegativeButton(args.getString(KEY_NEGATIVE), (d, which) -> {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onNegativeButtonClick(dateTimeCalendar.getTime());
                    }
                })
                .create();
    }

    private void showPage(boolean clock, DatePicker datePicker, TimePicker timePicker, Button switchButton) {
        datePicker.setVisibility(clock ? View.GONE : View.VISIBLE);
        timePicker.setVisibility(clock ? View.VISIBLE : View.GONE);
        switchButton.setText(clock ? "Date" : "Time");
    }

    private void showHeader(TextView header) {
        String pattern = is24HoursMode ? "HH:mm" : "hh:mm a";
        SimpleDateFormat time = new SimpleDateFormat(pattern, Locale.getDefault());
        time.setTimeZone(dateTimeCalendar.getTimeZone());
        Date date = dateTimeCalendar.getTime();
        header.setText(dayAndMonthSimpleDate.format(date) + "  " + time.format(date));
    }

    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }

    public interface OnButtonWithNeutralClickListener extends OnButtonClickListener {
        void onNeutralButtonClick(Date date);
    }

    public static class SimpleDateMonthAndDayFormatException extends Exception {
        public SimpleDateMonthAndDayFormatException(String message) {
            super(message);
        }
    }
}
