/*
 * Retrofit callback for the MCU document upload started from MelvarixUploadMCU. Every outcome
 * first dismisses the progress dialog. A true status then shows a non-cancelable success dialog
 * whose Ok goes to UploadMcuFinishListener, and a false status shows the server remarks. A missing
 * body and a transport failure both show one fixed support message through activity.showDialogIfo.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixUploadMCU;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class McuUploadCallback implements Callback<ReturnValueMelvarix> {

    public final MelvarixUploadMCU activity;

    public final ProgressDialog progressDialog;

    public McuUploadCallback(MelvarixUploadMCU activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        // Dismissed before any branch, so the progress dialog never remains over the result
        // dialog.
        progressDialog.dismiss();
        // A response without a body is reported with the same support message as a transport failure.
        final ReturnValueMelvarix returnValue = response.body();
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Back and outside taps are ignored, so leaving this dialog goes through the Ok button
            // and UploadMcuFinishListener.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage("Dokumen berhasil ditambahkan!");
            // The success Ok (McuUploadSuccessButtonListener, in no file) is the screen's finish listener.
            dialog.setPositiveButton("Ok", new UploadMcuFinishListener(activity));
            dialog.show();
        } else {
            // The server remarks are shown unchanged as the only explanation of a rejected upload.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
