/*
 * Retrofit callback for an input request from RetDetailLangkahJob, holding the ProgressDialog
 * shown meanwhile. Both onFailure and onResponse dismiss that dialog first. A failure or a null
 * body then shows the generic system-error dialog, a false status shows the server's remarks, and
 * a true status calls the screen's showDialogIfoSuccess.
 */
package app.tcal.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.RetDetailLangkahJob;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetDetailJobInputCallback implements Callback<ReturnValue> {
    public final RetDetailLangkahJob job;
    public final ProgressDialog dialog;

    public RetDetailJobInputCallback(RetDetailLangkahJob job, ProgressDialog dialog) {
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
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit also gives a null body for a non-2xx response, so HTTP errors get the generic
        // message too.
        if (returnValue == null) {
            job.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            job.showDialogIfoSuccess("Data terinput!");
        } else {
            job.showDialogIfo(returnValue.getRemarks());
        }
    }
}
