/*
 * Completes the post of validated sparepart requests. A successful response with a body and a true
 * r_status opens the post-validated dialog with the returned data. A false status shows the body's
 * remark. An HTTP error, an empty body or a transport failure shows a fixed failure message. The
 * progress dialog from ValidateClickListener is dismissed after each outcome has been handled.
 */
package app.zaldara.listeners;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.zaldara.activity.ValidasiPengambilanSparepartActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnPostValidateRqs;

import lombok.RequiredArgsConstructor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RequiredArgsConstructor
public class ValidateCallback implements Callback<ClsZaldaraReturnPostValidateRqs> {
    public final ValidasiPengambilanSparepartActivity activity;
    public final ProgressDialog dialog;

    @Override
    public void onResponse(Call<ClsZaldaraReturnPostValidateRqs> call, Response<ClsZaldaraReturnPostValidateRqs> response) {
        // The body is checked before any field is read, so an empty successful response falls
        // through to the fixed failure message.
        if (response.isSuccessful() && response.body() != null) {
            ClsZaldaraReturnPostValidateRqs result = response.body();
            if (result.isR_status()) {
                activity.openPostValidatedDialog(activity, response.body().getData());
            } else {
                activity.showFailedDialog(activity, response.body().getRemark());
            }
        } else {
            activity.showFailedDialog(activity, "Post Validate Sparepart Gagal.");
        }

        // Dismissed only after the result dialog is opened, so one dialog replaces the other with
        // no gap.
        dialog.dismiss();
    }

    @Override
    public void onFailure(Call<ClsZaldaraReturnPostValidateRqs> call, Throwable t) {
        t.printStackTrace();
        activity.showFailedDialog(activity, "Post Validate Sparepart Gagal.");
        dialog.dismiss();
    }
}
