/*
 * Handles the server reply to the spare-part transfer request that SparepartMoveClickListener
 * sends. It first dismisses the progress dialog that the click listener showed. A true status
 * shows the activity's success dialog with the server's remarks. Any other outcome shows the
 * activity's failed dialog.
 */
package app.zaldara.listeners;

import android.app.ProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calnovik.general.jiep.zaldara.activity.ValidationSparepartMoveActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetRequestedSparepart;

public class SparepartMoveCallback implements Callback<ClsZaldaraReturnGetRequestedSparepart> {
    public final ValidationSparepartMoveActivity activity;
    public final ProgressDialog dialog;

    public SparepartMoveCallback(ValidationSparepartMoveActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ClsZaldaraReturnGetRequestedSparepart> call, Response<ClsZaldaraReturnGetRequestedSparepart> response) {
        // Dismissed before any branching, so the spinner closes on every reply path; onFailure
        // does the same.
        dialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().status) {
                    activity.showSuccessDialog(activity, response.body().getRemarks());
                } else {
                    // A false status passes the server's own remarks through, while an empty body
                    // or HTTP error gets a fixed message instead.
                    activity.showFailedDialog(activity, response.body().remarks);
                }
            } else {
                activity.showFailedDialog(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
            }
        } else {
            activity.showFailedDialog(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        }
    }

    @Override
    public void onFailure(Call<ClsZaldaraReturnGetRequestedSparepart> call, Throwable t) {
        dialog.dismiss();
        activity.showFailedDialog(activity, "Post Order Gagal. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        t.printStackTrace();
    }
}
