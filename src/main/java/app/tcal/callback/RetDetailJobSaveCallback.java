/*
 * Retrofit callback for the save request from RetDetailLangkahJob, holding the ProgressDialog
 * shown while the request runs. Both callbacks dismiss that dialog. A transport failure or a null
 * body shows the generic system-error dialog, and a false status shows the server's remarks. A
 * true status builds a LovelyStandardDialog with the approved color and a single Ok button.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.RetDetailLangkahJob;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetDetailJobSaveCallback implements Callback<ReturnValue> {
    public final RetDetailLangkahJob job;
    public final ProgressDialog dialog;

    public RetDetailJobSaveCallback(RetDetailLangkahJob job, ProgressDialog dialog) {
        this.job = job;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        job.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The dialog is dismissed before the body check, so the spinner closes even when the
        // generic error path returns early.
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            job.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            // The success dialog's Ok ends the screen; a failed save leaves it open so the user
            // can retry.
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(job, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
            // Not cancelable, so back presses and outside taps cannot close it, and Ok with its
            // finish() call is the only way out.
            successDialog.setCancelable(false);
            successDialog.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Data tersimpan ke server!");
            successDialog.setPositiveButton("Ok", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    job.finish();
                }
            });
            successDialog.show();
        } else {
            job.showDialogIfo(returnValue.getRemarks());
        }
    }
}
