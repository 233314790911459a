package app.core.common.meeting.mom.form;

import android.view.View;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.Calendar;

import app.auth.account.DateFormatter;

/**
 * MomForm's period: a month picker from the period shown; the month picked is shown as "MMMM yyyy" and kept as
 * yyyyMM, and the meeting chosen from another period is cleared.
 */
public class PeriodPickListener implements View.OnClickListener {

    public final MomForm form;

    public PeriodPickListener(MomForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        MonthPickerDialog.Builder picker = new MonthPickerDialog.Builder(form, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int month, int year) {
                form.periodCalendar.set(Calendar.YEAR, year);
                form.periodCalendar.set(Calendar.MONTH, month);
                form.periodInput.setText(DateFormatter.format(form.periodCalendar.getTime(), "MMMM yyyy"));
                form.period = DateFormatter.format(form.periodCalendar.getTime(), "yyyyMM");
                form.clearHeaderInputs();
            }
        }, form.periodCalendar.get(Calendar.YEAR), form.periodCalendar.get(Calendar.MONTH));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        picker.setMinYear(year - 2);
        picker.setMaxYear(year + 2);
        picker.build().show();
    }
}
