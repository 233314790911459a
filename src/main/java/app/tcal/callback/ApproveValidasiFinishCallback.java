/*
 * Retrofit callback that, like ApproveValidasiCallback, dismisses the progress dialog and reports
 * a ReturnValue through TcalApproveValidasiBaru. On a true status it also finishes the activity
 * right after showing the success message. A missing body or a failed call shows the general error
 * text and keeps the screen open.
 */
package app.tcal.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalApproveValidasiBaru;

import retrofit2.Call;
import retrofit2.Response;

public class ApproveValidasiFinishCallback implements retrofit2.Callback<ReturnValue> {
    public final TcalApproveValidasiBaru activity;
    public final ProgressDialog progressDialog;

    public ApproveValidasiFinishCallback(TcalApproveValidasiBaru activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // A null body shows the general error dialog instead.
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            // The early return keeps isStatus from being called on a null body.
            return;
        }
        if (returnValue.isStatus()) {
            activity.showDialogIfoSuccess("Alat berhasil di validasi!");
            // finish() runs right after the success dialog is requested, without waiting for the
            // user; unlike the InputAlat and DaftarTeknisi callbacks, no Ok button gates the
            // close.
            activity.finish();
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
