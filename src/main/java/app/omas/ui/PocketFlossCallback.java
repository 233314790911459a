/*
 * Handles a server reply on the pocket floss screen. Every path first dismisses the progress
 * dialog. A missing body and a network failure show the same system-error message, and a false
 * status shows the server's remarks through the activity's dialog. A true status shows an info
 * dialog that cannot be cancelled and whose Ok button runs DataDocumentClickListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.PocketFlossListData;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PocketFlossCallback implements Callback<ReturnValueOmas> {

    public final PocketFlossListData activity;
    public final ProgressDialog progress;

    public PocketFlossCallback(PocketFlossListData activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progress.dismiss();
        // A response with no body shows the system message.
        ReturnValueOmas results = response.body();

        if (results == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (results.isStatus()) {
            // setCancelable(false) keeps the dialog from closing by back press or an outside
            // touch, so it is left through the Ok handler.
            new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.approved)
                    .setCancelable(false)
                    .setIcon(R.drawable.temp_ic_sentiment_white_omas)
                    .setTitle("Info")
                    .setMessage(results.getRemarks())
                    .setPositiveButton("Ok", new DataDocumentClickListener(activity))
                    .show();
        } else {
            activity.showDialogIfo(results.getRemarks());

        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        // Dismissed first, as in onResponse, so the progress dialog is gone before the message
        // appears.
        progress.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
