/*
 * Retrofit callback holding a TcalApproveValidasiBaru and the ProgressDialog shown for a request
 * that returns a ReturnValue. It closes that dialog, then reports the outcome through the
 * activity's dialog methods. The screen stays open on every outcome, and a true status only shows
 * the success message.
 */
package app.tcal.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalApproveValidasiBaru;

import retrofit2.Call;
import retrofit2.Response;

public class ApproveValidasiCallback implements retrofit2.Callback<ReturnValue> {
    public final TcalApproveValidasiBaru activity;
    public final ProgressDialog progressDialog;

    public ApproveValidasiCallback(TcalApproveValidasiBaru activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed before any branch, so the spinner never stays over the result dialog, whether
        // the reply succeeded or not.
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // A missing body is reported as a system problem; otherwise only isStatus decides success.
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (returnValue.isStatus()) {
            activity.showDialogIfoSuccess("Alat berhasil di validasi!");
        } else {
            // On a false status the remarks text from the server is shown as is, so the wording of
            // this message comes entirely from the reply.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
