/*
 * Handles the server reply to a permit submission made from PageInputIjin. The progress dialog is
 * dismissed first in every path. A network failure or a reply without a body shows an info
 * message, a reply with status false shows its remarks, and a reply with status true shows a
 * non-cancelable dialog whose Ok button runs PageInputFinishListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.PageInputIjin;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IjinResponseCallback implements Callback<ReturnValueOmas> {

    public final PageInputIjin activity;
    public final ProgressDialog progressDialog;

    public IjinResponseCallback(PageInputIjin act, ProgressDialog pd) {
        this.activity = act;
        this.progressDialog = pd;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Check internet connection!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();
        // On an HTTP error the body is null, so only the status code is shown.
        ReturnValueOmas body = response.body();
        if (body == null) {
            activity.showDialogIfo("Server error: " + response.code());
            return;
        }

        // Cancelable is off, so back presses and outside taps do not close the success dialog;
        // leaving it goes through the Ok handler.
        if (body.isStatus()) {
            String message = body.getRemarks();
            final LovelyStandardDialog dialog = new LovelyStandardDialog(activity,
                    LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setMessage(message);
            dialog.setPositiveButton("Ok", new PageInputFinishListener(activity));
            dialog.show();
            return;
        }

        // Status false: the server's remarks are shown as they are, and no finish step runs.
        activity.showDialogIfo(body.getRemarks());
    }
}
