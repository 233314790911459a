/*
 * Validates a revision row and, after a confirmation dialog, builds the revision payload and
 * passes it to the adapter's submitRevision. Checks run in order and stop at the first failure
 * with a short toast. Actual in and then actual out are checked only when the adapter-wide
 * selected type is "revisi kehadiran"; reason is checked for every type.
 */
package revisi.absen.form;

import android.view.View;
import android.widget.Toast;

import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.jiep.revisi_absen.model.ClsAttendanceAB;
import com.calnovik.general.model.ClsAtrRevisi;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.UUID;

public class SubmitClickListener implements View.OnClickListener {
    public final RevisiAdapter.RevisiViewHolder holder;
    public final ClsAttendanceAB attendance;
    /**
     * Row index captured at bind time. After each removal the adapter rebinds, which replaces this
     * listener with one holding the fresh index.
     */
    public final int position;

    public SubmitClickListener(RevisiAdapter.RevisiViewHolder holder, ClsAttendanceAB attendance, int position) {
        this.holder = holder;
        this.attendance = attendance;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Relies on selectedType having been set by a spinner selection before the button is
        // pressed.
        if (ViewUtils.isEmptyTextD(this.holder.actualInInput) && this.holder.adapter.selectedType.equalsIgnoreCase("revisi kehadiran")) {
            Toast.makeText(this.holder.adapter.context, "Please enter your actual in", Toast.LENGTH_SHORT).show();
        } else if (ViewUtils.isEmptyTextD(this.holder.actualOutInput) && this.holder.adapter.selectedType.equalsIgnoreCase("revisi kehadiran")) {
            Toast.makeText(this.holder.adapter.context, "Please enter your actual out", Toast.LENGTH_SHORT).show();
        } else if (ViewUtils.isEmptyTextD(this.holder.reasonInput)) {
            Toast.makeText(this.holder.adapter.context, "Please enter your reason", Toast.LENGTH_SHORT).show();
        } else {
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(this.holder.adapter.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.colorPrimary);
            messageDialog.setButtonsColorRes(R.color.colorPrimary);
            messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            messageDialog.setTitle("Confirm");
            messageDialog.setMessage("Are you sure the data is correct?");
            messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClsAtrRevisi revisi = new ClsAtrRevisi();
                    // A new random UUID is made per confirmation. A retry from the failure dialog
                    // resends this same object, so it keeps this id.
                    revisi.setPid_revisi(UUID.randomUUID().toString());
                    revisi.setNrp(SubmitClickListener.this.holder.adapter.nrp);
                    revisi.setTgl_create_revisi(DateFormatter.formatDate(SubmitClickListener.this.attendance.getTa_date()));
                    revisi.setPermision_desc(SubmitClickListener.this.holder.typeSpinner.getSelectedItem().toString());
                    // Recorded in and out times go in the actual fields. The text typed in the row
                    // goes in the revisi fields and may be empty for types other than "revisi
                    // kehadiran".
                    revisi.setActual_in(SubmitClickListener.this.attendance.getActual_trans_in());
                    revisi.setActual_out(SubmitClickListener.this.attendance.getActual_trans_out());
                    revisi.setRevisi_in(SubmitClickListener.this.holder.actualInInput.getText().toString());
                    revisi.setRevisi_out(SubmitClickListener.this.holder.actualOutInput.getText().toString());
                    revisi.setReason(SubmitClickListener.this.holder.reasonInput.getText().toString());
                    revisi.setWork_code(SubmitClickListener.this.attendance.getWork_code());
                    // New revisions are always sent with document status 0.
                    revisi.setStatus_documen(0);
                    // Passes the position captured at bind time, and submitRevision reads the row
                    // at that index.
                    SubmitClickListener.this.holder.adapter.submitRevision(SubmitClickListener.this.position, revisi);
                }
            });
            messageDialog.setNegativeButton("No", null);
            messageDialog.show();
        }
    }
}
