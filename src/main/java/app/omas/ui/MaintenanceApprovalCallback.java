/*
 * Handles the server's reply to a maintenance approval request. Both callbacks dismiss the
 * progress dialog they were given before anything else. A network failure, a non-2xx response or
 * an empty body all show the same system-problem message through the activity. A false status
 * shows the server's remarks, and a true status shows a non-cancelable Info dialog whose Ok button
 * is handled by ApprovalCloseListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.ApprovalMaintenanceOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceApprovalCallback implements Callback<ReturnValueOmas> {
    public final ProgressDialog progressDialog;
    public final ApprovalMaintenanceOmas activity;

    public MaintenanceApprovalCallback(ApprovalMaintenanceOmas activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        // The dismiss comes first so the spinner does not stay over the message dialog.
        progressDialog.dismiss();

        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();

        // A failed HTTP response or an empty body is reported like a system failure.
        ReturnValueOmas returnValue = response.body();
        if (!response.isSuccessful() || returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // The status flag from the body, not the HTTP code, decides between the success dialog and
        // the remarks message.
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            // With cancel turned off, back and outside taps cannot close the dialog, so Ok and its
            // ApprovalCloseListener is the only way out.
            dialog.setCancelable(false);
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new ApprovalCloseListener(activity));
            dialog.show();
        } else {
            // The server's remarks are shown as they are, whatever text the server sent.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
