/*
 * Date-picker callback that stores the picked date in the form's shared calendar2 and shows it as
 * yyyy-MM-dd in the edtStartIssue field.
 */
package csr.kondusivitas.listener;

import static java.util.Calendar.DATE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.general.jiep.csr.activity.KondusivitasFormActivity;

import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EndDateListener implements DatePickerDialog.OnDateSetListener {

    public final KondusivitasFormActivity activity;

    public EndDateListener(KondusivitasFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month is zero-based like Calendar.MONTH, so it is set unchanged; calendar2
        // is shared with StartDateListener, so the last picked date wins.
        activity.calendar2.set(YEAR, year);
        activity.calendar2.set(MONTH, month);
        activity.calendar2.set(DATE, day);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ViewUtils.setFormattedDate(activity.calendar2, sdf, activity.edtStartIssue);
    }

}
