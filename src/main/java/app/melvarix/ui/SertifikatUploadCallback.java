/*
 * Handles the Retrofit result of a MelvarixUploadSertifikat document upload, dismissing the
 * progress dialog on every outcome. A true status shows a fixed success message in a
 * non-cancelable dialog whose "Ok" goes to SertifikatCloseListener. A false status shows the
 * server's remarks. A missing body or a failed call shows the shared system error text through
 * showDialogIfo.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixUploadSertifikat;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SertifikatUploadCallback implements Callback<ReturnValueMelvarix> {

    private final MelvarixUploadSertifikat activity;
    private final ProgressDialog dialog;


    public SertifikatUploadCallback(MelvarixUploadSertifikat activity,
                                    ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        // Dismissing before any branch means the early return below cannot leave the progress
        // dialog open.
        this.dialog.dismiss();
        ReturnValueMelvarix returnValue = response.body();
        // A response with no parsable body is reported the same way as a failed call.
        if (returnValue == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            // Success dialog that cannot be dismissed without pressing "Ok"
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            successDialog.setTitle("Info");
            successDialog.setMessage("Dokumen berhasil ditambahkan!");
            successDialog.setPositiveButton("Ok", new SertifikatCloseListener(this.activity));
            successDialog.show();
        } else {
            // A false status is reported with the server's own remarks text.
            this.activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        // Network errors and unreadable responses end here, with the same text as a missing body.
        this.dialog.dismiss();
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
