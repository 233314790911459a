/*
 * Handles the submit button on the ReadyRFU screen. For "start" and for every timed action type
 * except non_rfu, it builds a summary of the entered values and asks for confirmation before
 * calling ReadyRFU.submitMaintenance. A non_rfu action is submitted at once without a dialog.
 */
package app.maintenance.ui;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.omp.activity.ReadyRFU;

import java.text.MessageFormat;
import java.util.Date;

public class SubmitClickListener implements View.OnClickListener {
    public final ReadyRFU rfu;

    public SubmitClickListener(ReadyRFU rfu) {
        this.rfu = rfu;
    }

    @Override
    public void onClick(View v) {
        // The "start" check is case-sensitive, while the non_rfu check below ignores case.
        if (rfu.actionType.equals("start")) {
            String msg;
            // equipNo needs at least two characters or substring throws; units whose number begins
            // with EX or SH get no bays line in the summary.
            if (rfu.equipNo.substring(0, 2).equals("EX") || rfu.equipNo.substring(0, 2).equals("SH")) {
                StringBuilder builder = ViewUtils.newBuilder("Pastikan kembali data di bawah ini benar, sebelum anda submit data. \n\n");
                builder.append(rfu.equipNo);
                builder.append("\n\nStart Time: ");
                ViewUtils.appendEditTextValue(rfu.edtStartRfu, builder, "\n\nActual HM: ");
                msg = builder.append(rfu.edtHm.getText().toString()).toString();
            } else {
                StringBuilder builder = ViewUtils.newBuilder("Pastikan kembali data di bawah ini benar, sebelum anda submit data. \n\n");
                builder.append(rfu.equipNo);
                builder.append("\n\nBays: ");
                ViewUtils.appendSpinnerValue(rfu.spnBaysAlloc, builder, "\n\nStart Time: ");
                ViewUtils.appendEditTextValue(rfu.edtStartRfu, builder, "\n\nActual HM: ");
                msg = builder.append(rfu.edtHm.getText().toString()).toString();
            }
            ApiContainer.showYesNoDialog(rfu, "Apakah Anda Yakin?", msg, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ReadyRFU.submitMaintenance(rfu);
                }
            });
        } else if (!rfu.actionType.equalsIgnoreCase("non_rfu")) {
            // Start and end texts are both parsed with the pattern yyyy-MM-dd HH:mm, so the lead
            // time depends on both fields holding that form.
            Date date = ApiContainer.parseDate2(rfu.edtStartRfu.getText().toString(), "yyyy-MM-dd HH:mm");
            String endText = "";
            // The end field follows the action type: rfu1, rfu2 and end each have their own field,
            // and any other type, such as rfu3, uses edtEstRfu3.
            switch (rfu.actionType) {
                case "rfu1": endText += rfu.edtEstRfu1.getText().toString(); break;
                case "rfu2": endText += rfu.edtEstRfu2.getText().toString(); break;
                case "end": endText += rfu.edtEndRfu.getText().toString(); break;
                default: endText += rfu.edtEstRfu3.getText().toString(); break;
            }
            Date dateEnd = ApiContainer.parseDate2(endText, "yyyy-MM-dd HH:mm");
            long differenceInMillis = dateEnd.getTime() - date.getTime();
            // Lead time shows the total hours and the minutes within an hour. Example:
            // 1 day 3 h 25 min apart prints "27:25"; a negative span gives negative parts.
            long differenceInMinutes = differenceInMillis / (60 * 1000) % 60;
            long differenceInHours = differenceInMillis / (60 * 60 * 1000);
            String msg = MessageFormat.format("Pastikan kembali data di bawah ini benar, sebelum anda submit data. " +
                    "\n\n{0}\n\nStart Time: {1}\n\nRFU Time: {2}\n\nLead Time: {3}", rfu.equipNo, rfu.edtStartRfu.getText().toString(),
                    endText, String.format("%02d:%02d", differenceInHours, differenceInMinutes));
            ApiContainer.showYesNoDialog(rfu, "Apakah Anda Yakin?", msg, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ReadyRFU.submitMaintenance(rfu);
                }
            });
        } else {
            // non_rfu has no times to confirm, so submission goes straight through.
            ReadyRFU.submitMaintenance(rfu);
        }
    }
}
