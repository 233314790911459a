package app.tcal.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.RetDetailLangkahJob;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles the reply to a save of a job's detail steps; the screen closes only when the server
 * reports success.
 */
public class RetDetailJobSaveCallback implements d_2<ReturnValue> {
    public final RetDetailLangkahJob job;
    public final ProgressDialog dialog;

    public RetDetailJobSaveCallback(RetDetailLangkahJob job, ProgressDialog dialog) {
        this.job = job;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(b<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        job.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(b<ReturnValue> call, n_2<ReturnValue> response) {
        // The progress dialog is dismissed before any outcome dialog so the two never overlap.
        dialog.dismiss();
        ReturnValue returnValue = response.b;
        if (returnValue.isStatus()) {
            job.showDialogIfoSuccess("Data tersimpan ke server!");
            // Finishing straight after showing the success dialog ends the screen; a failed save
            // leaves it open so the user can retry.
            job.finish();
        } else {
            job.showDialogIfo(returnValue.getRemarks());
        }
    }
}
