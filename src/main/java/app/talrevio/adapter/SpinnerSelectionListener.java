/*
 * Responds to the type spinner by saving the chosen label on the adapter as selectedType and
 * setting up the row's actual-in and actual-out inputs. For "revisi kehadiran" (matched after
 * lowercasing), both labels gain an asterisk and the editable side depends on which times the
 * record already has. Only a missing side is editable and the present side is prefilled, or both
 * are editable when both are missing or both present. Example: in empty and out "16:00" gives an
 * editable actual in and a locked actual out showing "16:00". Any other label disables both inputs
 * but keeps their text.
 */
package app.talrevio.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.aria.hrga.model.ClsAttendanceABHrga;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AttendanceRevisionAdapter.RevisionViewHolder holder;
    public final ClsAttendanceABHrga attendance;

    public SpinnerSelectionListener(AttendanceRevisionAdapter.RevisionViewHolder holder, ClsAttendanceABHrga attendance) {
        this.holder = holder;
        this.attendance = attendance;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        holder.owner.selectedType = parent.getItemAtPosition(position).toString();
        if (holder.owner.selectedType.toLowerCase().equals("revisi kehadiran")) {
            if (TextUtils.isEmpty(attendance.getActual_trans_in()) && !TextUtils.isEmpty(attendance.getActual_trans_out())) {
                holder.actualInInput.setEnabled(true);
                holder.actualOutInput.setEnabled(false);
                holder.actualInInput.setClickable(true);
                holder.actualOutInput.setClickable(false);
                holder.actualOutInput.setText(attendance.getActual_trans_out());  // Pre-fill actual out time
            } else if (!TextUtils.isEmpty(attendance.getActual_trans_in()) && TextUtils.isEmpty(attendance.getActual_trans_out())) {
                holder.actualInInput.setEnabled(false);
                holder.actualOutInput.setEnabled(true);
                holder.actualInInput.setClickable(false);
                holder.actualOutInput.setClickable(true);
                holder.actualInInput.setText(attendance.getActual_trans_in());  // Pre-fill actual in time
            } else {
                // This branch covers both times missing and both present, so either one can be
                // revised.
                holder.actualInInput.setEnabled(true);
                holder.actualOutInput.setEnabled(true);
                holder.actualInInput.setClickable(true);
                holder.actualOutInput.setClickable(true);
            }

            holder.actualInLabel.setText("Actual In* :");
            holder.actualOutLabel.setText("Actual Out* :");
        } else {
            holder.actualInLabel.setText("Actual In :");
            holder.actualOutLabel.setText("Actual Out :");
            holder.actualInInput.setEnabled(false);
            holder.actualOutInput.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
