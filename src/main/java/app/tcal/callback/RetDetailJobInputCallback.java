package app.tcal.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.RetDetailLangkahJob;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles the reply to a step input; unlike the save, success leaves the screen open for more
 * input.
 */
public class RetDetailJobInputCallback implements d_2<ReturnValue> {
    public final RetDetailLangkahJob job;
    public final ProgressDialog dialog;

    public RetDetailJobInputCallback(RetDetailLangkahJob job, ProgressDialog dialog) {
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
        // Dismissed before any result dialog so the two never stack.
        dialog.dismiss();
        ReturnValue returnValue = response.b;
        if (returnValue.isStatus()) {
            job.showDialogIfoSuccess("Data terinput!");
        } else {
            job.showDialogIfo(returnValue.getRemarks());
        }
    }
}
