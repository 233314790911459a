/*
 * Reports the outcome of sending an attendance revision from PageRevisiJamAbsen. onFailure and
 * onResponse both dismiss the caller's ProgressDialog before anything else. A null body or a
 * network failure shows a fixed system-error text, and a false status shows the server's remarks.
 * A true status opens a non-cancelable success dialog whose Ok button finishes the activity
 * through AbsenRevisiFinishClickListener.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsen;
import com.calnovik.onepama.general.R;

// PageRevisiJamAbsen non-anonymous callback after submitting the revision to the API
public class AbsenRevisiSubmitCallback implements retrofit2.Callback<ReturnValue> {
    public final PageRevisiJamAbsen activity;
    public final ProgressDialog progressDialog;

    public AbsenRevisiSubmitCallback(final PageRevisiJamAbsen activity, final ProgressDialog progressDialog) {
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

        // No isSuccessful check is needed here: Retrofit returns a null body for non-2xx replies,
        // and this null test routes them to the generic error.
        ReturnValue body = response.body();
        if (body == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (body.isStatus()) {
            // success submitting data, show dialog that closes the page
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Cancel is disabled so the dialog can't be dismissed without Ok, which ensures the
            // page closes after a successful submit.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Perubahan absen telah di ajukan!");
            dialog.setPositiveButton("Ok", new AbsenRevisiFinishClickListener(this.activity));
            dialog.show();
        } else {
            // failed submitting data, show error
            this.activity.showDialogIfo(body.getRemarks());
        }
    }
}
