package app.core.common.meeting.mom.form;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;

import java.util.Calendar;

import app.auth.account.DateFormatter;

/**
 * MomForm's pick of the detail's due date: a date picker from the date last picked; the date is written "yyyy-MM-dd", the form
 * in which the MOM detail keeps and sends it.
 */
public class DueDatePickListener implements View.OnClickListener {

    public final MomForm form;

    public DueDatePickListener(MomForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        final Calendar calendar = form.dueCalendar;
        new DatePickerDialog(form, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                form.dueDateInput.setText(DateFormatter.format(calendar.getTime(), "yyyy-MM-dd"));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
