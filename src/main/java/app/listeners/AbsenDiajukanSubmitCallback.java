/*
 * Handles the reply to an attendance revision sent from PageRevisiJamAbsenDiajukan. Every path
 * first dismisses the caller's ProgressDialog. It then shows a message through the activity's
 * showDialogIfo or, when the server status is true, a non-cancelable LovelyStandardDialog whose Ok
 * button closes the page through AbsenDiajukanFinishClickListener. The caller owns the
 * ProgressDialog; this class only dismisses it.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsenDiajukan;
import com.calnovik.onepama.general.R;

// PageRevisiJamAbsenDiajukan non-anonymous callback after submitting the revision to the API
public class AbsenDiajukanSubmitCallback implements retrofit2.Callback<ReturnValue> {
    public final PageRevisiJamAbsenDiajukan activity;
    public final ProgressDialog progressDialog;

    public AbsenDiajukanSubmitCallback(final PageRevisiJamAbsenDiajukan activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(retrofit2.Call<ReturnValue> call, Throwable t) {
        // failed submission list
        progressDialog.dismiss();
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(retrofit2.Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
        progressDialog.dismiss();

        // The status code isn't checked here: Retrofit gives a null body for non-2xx replies, so
        // those share the generic-error path with an empty 2xx reply.
        ReturnValue body = response.body();
        if (body == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (body.isStatus()) {
            // success submitting data, show dialog that closes the page
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Non-cancelable, so a back press or an outside touch can't close it; the user must
            // tap Ok, which finishes the activity.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Perubahan absen telah di ajukan!");
            dialog.setPositiveButton("Ok", new AbsenDiajukanFinishClickListener(this.activity));
            dialog.show();
        } else {
            // failed submitting data, show error
            this.activity.showDialogIfo(body.getRemarks());
        }
    }
}
