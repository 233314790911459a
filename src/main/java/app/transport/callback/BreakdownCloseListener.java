/*
 * Collects the ready-for-use date and time for closing a breakdown and stores them, with the
 * record's pid, in the activity's shared clsCloseBd. It then asks for confirmation before
 * submitting. If either field is empty, an error dialog appears and the popup stays open.
 * Otherwise the confirm dialog appears and the popup is closed at once, and submitCloseBreakdown
 * runs only if the user agrees.
 */
package app.transport.callback;

import android.view.View;
import android.widget.EditText;

import com.calnovik.general.jiep.transport.activity.DetailUpdateProgessActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class BreakdownCloseListener implements View.OnClickListener {

    public final DetailUpdateProgessActivity detailActivity;
    public final EditText dateInput;
    public final EditText timeInput;

    public BreakdownCloseListener(DetailUpdateProgessActivity detailActivity, EditText dateInput, EditText timeInput) {
        this.detailActivity = detailActivity;
        this.dateInput = dateInput;
        this.timeInput = timeInput;
    }

    @Override public void onClick(View v) {

        // The displayed date pattern "dd MMM yyyy" is rewritten as "yyyy-MM-dd" for the request;
        // the emptiness check below tests this converted value, not the raw field.
        String dateRfu = ApiContainer.reformatDate2("dd MMM yyyy", "yyyy-MM-dd", dateInput.getText().toString());

        detailActivity.clsCloseBd.setPid(detailActivity.datum.getPid());
        detailActivity.clsCloseBd.setRfu_date(dateRfu);
        detailActivity.clsCloseBd.setRfu_time(timeInput.getText().toString());

        // Checking the stored request values means the test sees exactly what will be sent,
        // including whatever reformatDate2 produced.
        if (detailActivity.clsCloseBd.getRfu_date().isEmpty() || detailActivity.clsCloseBd.getRfu_time().isEmpty()) {
            ApiContainer.showErrorDialog(detailActivity, "Pastikan Data Terisi Semua");
        } else {
            ApiContainer.showConfirmWithCancel(detailActivity, "Konfirmasi",
                    "Apakah Anda akan Close breakdown unit sarana ini ?", "Ya", "TIDAK", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            DetailUpdateProgessActivity.submitCloseBreakdown(detailActivity, detailActivity.clsCloseBd);
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // On cancel only the dialog and background view need closing, because
                            // the popup was already dismissed when the dialog opened.
                            dialog.dismiss();
                            detailActivity.viewBg.setVisibility(View.GONE);
                        }
                    });
            // These lines run as soon as the confirm dialog is shown, not after the user answers
            // it.
            detailActivity.popupEquipment.dismiss();
            detailActivity.viewBg.setVisibility(View.GONE);
        }
    }
}
