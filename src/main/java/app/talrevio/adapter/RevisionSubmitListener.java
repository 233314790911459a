/*
 * Builds a revision request from one row's current inputs and its attendance record when Yes is
 * pressed in the confirm dialog, then hands it to the adapter's submitRevision. Each click creates
 * a new random UUID as pid_revisi, while retries from the adapter resend the object already built.
 * The original in and out times come from the record; the revised times, reason, type label, shift
 * label and evidence text come from the row's views.
 */
package app.talrevio.adapter;

import android.view.View;

import com.calnovik.onepama.aria.hrga.model.ClsAtrRevisiHrga;
import com.calnovik.onepama.aria.hrga.model.ClsAttendanceABHrga;

import app.auth.account.DateFormatter;

import java.util.UUID;

public class RevisionSubmitListener implements View.OnClickListener {
    public final AttendanceRevisionAdapter.RevisionViewHolder holder;
    public final ClsAttendanceABHrga attendance;
    public final int position;

    public RevisionSubmitListener(AttendanceRevisionAdapter.RevisionViewHolder holder, ClsAttendanceABHrga attendance, int position) {
        this.holder = holder;
        this.attendance = attendance;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsAtrRevisiHrga revision = new ClsAtrRevisiHrga();
        // A new identifier is generated per confirmation, so confirming twice produces two
        // separate revisions.
        revision.setPid_revisi(UUID.randomUUID().toString());
        revision.setNrp(holder.owner.nrp);
        revision.setEmployee_id(holder.owner.nrp);
        // The record's ta_date is converted by DateFormatter using the pattern yyyy-MM-dd, while
        // tanggal_absensi below receives the same text unconverted.
        revision.setTgl_create_revisi(DateFormatter.parseDate(attendance.getTa_date(), "yyyy-MM-dd"));
        revision.setPermision_desc(holder.typeSpinner.getSelectedItem().toString());
        revision.setActual_in(attendance.getActual_trans_in());
        revision.setActual_out(attendance.getActual_trans_out());
        revision.setRevisi_in(holder.actualInInput.getText().toString());
        revision.setRevisi_out(holder.actualOutInput.getText().toString());
        revision.setReason(holder.reasonInput.getText().toString());
        revision.setWork_code(attendance.getWork_code());
        revision.setStatus_documen(0);
        revision.setShift(holder.shiftSpinner.getSelectedItem().toString());
        revision.setUrl_evidence(holder.evidenceInput.getText().toString());
        revision.setTanggal_absensi(attendance.getTa_date());
        holder.owner.submitRevision(position, revision);
    }
}
