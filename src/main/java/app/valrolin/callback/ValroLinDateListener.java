/*
 * Writes the date chosen in the picker into the activity's shared calendar and shows it in
 * edtAwalIjin as yyyy-MM-dd, the form that ValroLinInsertCallback later strips of hyphens.
 */
package app.valrolin.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;

import java.util.Calendar;

import app.util.ApiContainer;

public class ValroLinDateListener implements DatePickerDialog.OnDateSetListener {
    public final ValroLinCreate activity;

    public ValroLinDateListener(ValroLinCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        activity.calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; index 2 is the
        // third month and prints as 03.
        activity.calendar.set(Calendar.MONTH, monthOfYear);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "yyyy-MM-dd";
        String sdf = ApiContainer.formatDate(activity.calendar.getTime(), myFormat);
        activity.edtAwalIjin.setText(sdf);

    }

}
