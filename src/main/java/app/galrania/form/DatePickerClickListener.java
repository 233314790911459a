/*
 * Opens a date picker for the plan-repair field of the problem edit form. The picker starts on the
 * date held in the bottom sheet's shared calendar. The chosen date comes back through
 * DateSetListener, which reads this listener's fields to reach both that calendar and the text
 * field.
 */
package app.galrania.form;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.calnovik.onepama.general.R;
import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {
    public final UpdateListener updateListener;
    public final EditText planRepairText;

    public DatePickerClickListener(UpdateListener updateListener2, EditText planRepairText2) {
        this.updateListener = updateListener2;
        this.planRepairText = planRepairText2;
    }

    public void onClick(View view) {
        new DatePickerDialog(this.updateListener.unitDialog.getContext(), R.style.DatePickerTheme, new DateSetListener(this), this.updateListener.unitDialog.myCalendar.get(Calendar.YEAR), this.updateListener.unitDialog.myCalendar.get(Calendar.MONTH), this.updateListener.unitDialog.myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
