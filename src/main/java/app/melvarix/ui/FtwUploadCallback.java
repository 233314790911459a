/*
 * Handles the Retrofit result of an FTW document upload. Every outcome first dismisses the
 * progress dialog, then shows either a non-cancelable success dialog or an info dialog through the
 * activity's showDialogIfo. A missing body and a failed call share the same system error text,
 * while a body with a false status shows the server's remarks.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixUploadFTW;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for an FTW document upload; it matches the certificate upload but finishes
 * MelvarixUploadFTW when "Ok" is pressed.
 */
public class FtwUploadCallback implements Callback<ReturnValueMelvarix> {

    private final MelvarixUploadFTW activity;
    private final ProgressDialog dialog;


    public FtwUploadCallback(MelvarixUploadFTW activity,
                             ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        // Dismissed before the body is inspected, so the progress dialog cannot stay open
        // whichever branch follows, including the early return.
        this.dialog.dismiss();
        // An error response with no body shows the generic system error message.
        ReturnValueMelvarix returnValue = response.body();
        if (returnValue == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            // Success dialog; "Ok" closes the activity
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            successDialog.setTitle("Info");
            successDialog.setMessage("Dokumen berhasil ditambahkan!");
            // Since setCancelable(false) is set above, this button is the dialog's only exit.
            successDialog.setPositiveButton("Ok", new FtwFinishClickListener(this.activity));
            successDialog.show();
        } else {
            // A body with status false is reported with the server's own remarks text.
            this.activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        // Network errors and unreadable responses arrive here; the dialog is dismissed first, as
        // in onResponse.
        this.dialog.dismiss();
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
