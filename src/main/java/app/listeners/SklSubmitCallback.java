/*
 * Processes the reply to adding SKL data from PageAddSKL. Both callbacks dismiss the caller's
 * ProgressDialog first. A network failure or a null body, which Retrofit also yields for non-2xx
 * replies, shows the same system-error text through showDialogIfo. A false status shows the
 * server's remarks, and a true status opens a non-cancelable dialog whose Ok button finishes the
 * activity through SklFinishClickListener.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.impage.activity.PageAddSKL;
import com.calnovik.onepama.general.R;

// PageAddSKL non-anonymous submit callback handler
public class SklSubmitCallback implements retrofit2.Callback<ReturnValue> {
    public final PageAddSKL activity;
    public final ProgressDialog progressDialog;

    public SklSubmitCallback(final PageAddSKL activity, final ProgressDialog progressDialog) {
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

        ReturnValue body = response.body();
        // Guards the isStatus call below; without it a non-2xx reply would throw instead of
        // showing the error text.
        if (body == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (body.isStatus()) {
            // success submitting data, show dialog that closes the page
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // With Ok as the only exit, the user can't dismiss the dialog and stay on the form
            // after the data was already added.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data SKL telah ditambahkan!");
            dialog.setPositiveButton("Ok", new SklFinishClickListener(this.activity));
            dialog.show();
        } else {
            // failed submitting data, show error
            this.activity.showDialogIfo(body.getRemarks());
        }
    }
}
