/*
 * Handles the reply to the save request of FTWAssignLRCSByDate, and closes the progress dialog on
 * both the response and the failure path. When the server reports success, its remarks are shown
 * in a non-cancelable info dialog whose Ok button is wired to AssignDateOkListener. A false status
 * shows the remarks through showDialogIfo. A network failure or a missing body shows one fixed
 * system-problem text.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCSByDate;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Callback class to process the save API response of FTWAssignLRCSByDate.
public class AssignDateResponseCallback implements Callback<ReturnValueOmas> {
    public final FTWAssignLRCSByDate activity;
    public final ProgressDialog progressDialog;

    public AssignDateResponseCallback(final FTWAssignLRCSByDate activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // The progress dialog is dismissed before the body is read so it always closes; a null
        // body shows the same message as a network failure.
        progressDialog.dismiss();
        final ReturnValueOmas result = response.body();
        if (result == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (result.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            // Not cancelable, so the user closes it with the Ok button, which runs
            // AssignDateOkListener.
            dialog.setCancelable(false);
            dialog.setMessage(result.getRemarks());
            dialog.setPositiveButton("Ok", new AssignDateOkListener(activity));
            dialog.show();
        } else {
            // A false status still carries server remarks, and they are shown as the error text.
            activity.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        // This is the same fixed text as the null-body case, so the user cannot tell a transport
        // failure from an empty reply.
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
