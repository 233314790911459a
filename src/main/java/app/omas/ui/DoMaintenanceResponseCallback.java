/*
 * Turns the server reply to a maintenance submission into a dialog on the DoMaintenanceOmas
 * screen, dismissing the progress dialog first on every path. A body with a true status opens a
 * non-cancelable info dialog whose Ok button is handed to DoMaintenanceFinishListener with the
 * activity. A false status shows the server's remarks. A missing body or a network failure shows
 * the fixed system-error text.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.omas.activity.DoMaintenanceOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoMaintenanceResponseCallback implements Callback<ReturnValueOmas> {
    public final DoMaintenanceOmas activity;
    public final ProgressDialog dialog;

    public DoMaintenanceResponseCallback(DoMaintenanceOmas omas, ProgressDialog progressDialog) {
        this.activity = omas;
        this.dialog = progressDialog;
    }

    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        this.dialog.dismiss();
        // A non-success response carries no body; it is shown as a system error.
        ReturnValueOmas body = response.body();
        if (body == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // Success is decided by the status flag in the body, not by the HTTP code. The remarks
        // text is shown in both outcomes, only in different dialogs.
        if (body.isStatus()) {
            DoMaintenanceOmas doMaintenanceOmas = this.activity;
            String remarks = body.getRemarks();
            if (doMaintenanceOmas != null) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(doMaintenanceOmas, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.approved);
                dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
                dialog.setTitle("Info");
                // Back presses and outside taps cannot close this dialog, so leaving it goes
                // through the Ok button and its listener.
                dialog.setCancelable(false);
                dialog.setMessage(remarks);
                dialog.setPositiveButton("Ok", new DoMaintenanceFinishListener(doMaintenanceOmas));
                dialog.show();
                return;
            }
            throw null;
        }
        this.activity.showDialogIfo(body.getRemarks());
    }

    public void onFailure(Call<ReturnValueOmas> call, Throwable throwable) {
        this.dialog.dismiss();
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
