/*
 * Stores the picked date on the activity, shows it as day/month/year and reloads the page for that
 * date.
 */
package operation.date;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.operation.activity.OprActivity;

public class OperationDateListener implements DatePickerDialog.OnDateSetListener {

    public final OprActivity activity;

    public OperationDateListener(OprActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;

        // The picker's month is zero-based, so month 0 displays as 1, while the stored month stays
        // zero-based.
        activity.dateInput.setText(day + "/" + (month + 1)+ "/" +year);
        activity.loadPage();
    }
}
