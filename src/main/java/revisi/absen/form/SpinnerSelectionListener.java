/*
 * Reacts to a row's choice of revision type by storing it in the adapter-wide selectedType and
 * setting which time fields the user may edit. Only the type "revisi kehadiran", compared
 * case-insensitively, enables time entry and marks both labels with an asterisk. Any other type
 * disables both fields.
 */
package revisi.absen.form;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.revisi_absen.model.ClsAttendanceAB;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final RevisiAdapter.RevisiViewHolder holder;
    public final ClsAttendanceAB attendance;

    public SpinnerSelectionListener(RevisiAdapter.RevisiViewHolder holder, ClsAttendanceAB attendance) {
        this.holder = holder;
        this.attendance = attendance;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Stored on the adapter, not on the row, so SubmitClickListener reads the latest selection
        // made in any row.
        this.holder.adapter.selectedType = adapterView.getItemAtPosition(position).toString();
        if (this.holder.adapter.selectedType.toLowerCase().equals("revisi kehadiran")) {
            // Recorded in is missing and out is present: only actual in is editable, and out is
            // prefilled with the recorded value.
            if (TextUtils.isEmpty(this.attendance.getActual_trans_in()) && !TextUtils.isEmpty(this.attendance.getActual_trans_out())) {
                this.holder.actualInInput.setEnabled(true);
                this.holder.actualOutInput.setEnabled(false);
                this.holder.actualInInput.setClickable(true);
                this.holder.actualOutInput.setClickable(false);
                this.holder.actualOutInput.setText(this.attendance.getActual_trans_out());
            } else if (TextUtils.isEmpty(this.attendance.getActual_trans_in()) || !TextUtils.isEmpty(this.attendance.getActual_trans_out())) {
                this.holder.actualInInput.setEnabled(true);
                this.holder.actualOutInput.setEnabled(true);
                this.holder.actualInInput.setClickable(true);
                this.holder.actualOutInput.setClickable(true);
            } else {
                this.holder.actualInInput.setEnabled(false);
                this.holder.actualOutInput.setEnabled(true);
                this.holder.actualInInput.setClickable(false);
                this.holder.actualOutInput.setClickable(true);
                this.holder.actualInInput.setText(this.attendance.getActual_trans_in());
            }
            this.holder.actualInLabel.setText("Actual In* :");
            this.holder.actualOutLabel.setText("Actual Out* :");
            return;
        }
        // Other types drop the asterisks. Times already entered stay in the fields and are still
        // sent on submit.
        this.holder.actualInLabel.setText("Actual In :");
        this.holder.actualOutLabel.setText("Actual Out :");
        this.holder.actualInInput.setEnabled(false);
        this.holder.actualOutInput.setEnabled(false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
