/*
 * Completes a transfer submission started by ConfirmClickListener or CancelClickListener. The
 * progress dialog closes first on every path. On success, the busy flag chooses the next step:
 * true opens ValidationSparepartMoveActivity with the old and new technician NRPs and finishes the
 * screen; false shows the server remarks in a success banner. A failure shows a banner with the
 * body's remarks when a body is present, or a fixed message otherwise.
 */
package app.zaldara.listeners;

import android.app.ProgressDialog;
import android.content.Intent;

import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;
import com.calnovik.general.jiep.zaldara.activity.ValidationSparepartMoveActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRetrun;

import lombok.RequiredArgsConstructor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RequiredArgsConstructor
public class PengalihanSubmitCallback implements Callback<ClsZaldaraRetrun> {
    public final PengalihanAssigmentActivity activity;
    public final ProgressDialog dialog;

    @Override
    public void onResponse(Call<ClsZaldaraRetrun> call, Response<ClsZaldaraRetrun> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            // busy was set just before the submit: true by ConfirmClickListener, false by
            // CancelClickListener.
            if (activity.busy) {
                Intent sparepart = new Intent(activity, ValidationSparepartMoveActivity.class);
                sparepart.putExtra("technician_nrp", activity.technicianNrpp);
                sparepart.putExtra("new_technician_nrp", activity.assigneeNrp);
                activity.startActivity(sparepart);
                activity.finish();
            } else {
                activity.showSuccessBanner(activity, response.body().getRemarks());
            }

        } else {
            // For an unsuccessful response the body is usually null, so its remarks are read only
            // when it is present.
            PengalihanAssigmentActivity.showFailureBanner(activity, response.body() != null
                    ? response.body().getRemarks() : "Submit data gagal.");
        }
    }

    @Override
    public void onFailure(Call<ClsZaldaraRetrun> call, Throwable t) {
        dialog.dismiss();
        // A transport failure never has a body, so only the fixed connection message is shown
        // here.
        PengalihanAssigmentActivity.showFailureBanner(activity, "Submit data gagal. Cek koneksi internet anda!");
        t.printStackTrace();
    }
}
