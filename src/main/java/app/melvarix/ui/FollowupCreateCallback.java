/*
 * Retrofit callback for a submit from MTBUPHDFollowupCreate: each outcome first dismisses the
 * progress dialog, then picks one message to show. Transport failures and replies without a body
 * get a plain info dialog through GeneralFunctionMelvarix.showDialog. A parsed result shows the
 * server's remarks in a non-cancelable dialog whose colour, icon and Ok handler depend on the
 * status flag. Only the success path's Ok button finishes the screen, through
 * FollowupFinishClickListener.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.MTBUPHDFollowupCreate;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowupCreateCallback implements Callback<ReturnValueMelvarix> {

    public final MTBUPHDFollowupCreate create;
    /**
     * Progress dialog shown by the caller while the request runs; both callbacks dismiss it before
     * building any message so it is gone when the result appears.
     */
    public final ProgressDialog dialog;

    public FollowupCreateCallback(MTBUPHDFollowupCreate create, ProgressDialog dialog) {
        this.create = create;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        dialog.dismiss();
        // The ic_info drawable comes from com.calnovik.onepama.R, while the colours and sentiment
        // icons below use the fully qualified com.calnovik.onepama.melvarix.R.
        GeneralFunctionMelvarix.showDialog(create, "Info", "Cek koneksi internet anda!", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        dialog.dismiss();
        ReturnValueMelvarix rvm = response.body();
        if (rvm == null) {
            // Retrofit leaves the body null for non-2xx or empty replies, so the HTTP status and
            // reason are shown instead, e.g. "404 Not Found".
            GeneralFunctionMelvarix.showDialog(create, "Info", response.code() + " " + response.message(), R.drawable.ic_info);
            return;
        }
        if (rvm.isStatus()) {
            String remarks = rvm.getRemarks();
            // non-cancelable info dialog: header color, icon, title, message and an Ok button
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(create, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            successDialog.setTitle("Info");
            successDialog.setMessage(remarks);
            // On success, Ok gets FollowupFinishClickListener, which calls finish() on the screen.
            successDialog.setPositiveButton("Ok", new FollowupFinishClickListener(create));
            successDialog.show();
        } else {
            String remarks = rvm.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog failureDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(create, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            failureDialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.red);
            failureDialog.setCancelable(false);
            failureDialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
            failureDialog.setTitle("Info");
            failureDialog.setMessage(remarks);
            // A false status gets a FollowupCreateNoOpListener instead of
            // FollowupFinishClickListener, so this branch does not call finish() itself.
            failureDialog.setPositiveButton("Ok", new FollowupCreateNoOpListener(create));
            failureDialog.show();
        }
    }
}
