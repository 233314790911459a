/*
 * Handles the server reply to inserting a P2H record from the approval activity. The progress
 * dialog is dismissed on every outcome. A transport failure or a missing body shows the shared
 * system-error message, and a false status shows the server's remarks. Success opens a
 * confirmation whose button closes the activity through P2HFinishClickListener.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesP2HApproval;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsertP2HCallback implements Callback<ReturnValue> {
    public final TimesP2HApproval approval;
    public final ProgressDialog progressDialog;

    public InsertP2HCallback(TimesP2HApproval historyActivity, ProgressDialog loading) {
        approval = historyActivity;
        progressDialog = loading;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        approval.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit leaves the body null on non-2xx replies, so those are reported like a network
        // failure.
        if (returnValue == null) {
            approval.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(approval, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the activity only finishes when the positive button is pressed.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Insert Berhasil!");
            dialog.setPositiveButton("", new P2HFinishClickListener(approval));
            dialog.show();
        } else {
            approval.showDialogIfo(returnValue.getRemarks());
        }
    }
}
