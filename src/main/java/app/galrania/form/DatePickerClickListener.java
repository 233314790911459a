package app.galrania.form;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.calnovik.onepama.general.R;

/**
 * Opens a date picker seeded from the shared calendar, so reopening it shows the last picked date,
 * or today on first use.
 */
public class DatePickerClickListener implements View.OnClickListener {
    public final UpdateListener updateListener;
    public final EditText planRepairText;

    public DatePickerClickListener(UpdateListener updateListener2, EditText planRepairText2) {
        this.updateListener = updateListener2;
        this.planRepairText = planRepairText2;
    }

    public void onClick(View view) {
        // Calendar fields 1, 2 and 5 are year, zero-based month and day, the order
        // DatePickerDialog expects.
        new DatePickerDialog(this.updateListener.unitDialog.getContext(), R.style.DatePickerTheme, new DateSetListener(this), this.updateListener.unitDialog.myCalendar.get(1), this.updateListener.unitDialog.myCalendar.get(2), this.updateListener.unitDialog.myCalendar.get(5)).show();
    }
}
