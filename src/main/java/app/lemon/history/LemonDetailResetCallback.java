/*
 * Handles a reply for LemonDetailActivity and dismisses the activity's own progressDialog on every
 * path. A true status shows listWaktuCuti, clears the detail inputs and the chkLuarKota checkbox,
 * then reloads the details. A false status shows the server's remarks. A null body or a transport
 * failure shows the generic system-error message.
 */
package app.lemon.history;

import android.view.View;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LemonDetailResetCallback implements Callback<ReturnValue> {
    public final LemonDetailActivity activity;

    public LemonDetailResetCallback(LemonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            activity.progressDialog.dismiss();
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            activity.progressDialog.dismiss();
            activity.listWaktuCuti.setVisibility(View.VISIBLE);
            // These are exactly the inputs LemonDetailSubmitListener copies into a ClsCutiDetail.
            // Clearing them readies the form for another detail while the header fields keep what
            // the user typed.
            activity.edtJmlhari.setText("");
            activity.edttglAwal.setText("");
            activity.edtKeteranganDetail.setText("");
            activity.edtAttachment.setText("");
            activity.chkLuarKota.setChecked(false);
            // The reload runs last, after the inputs have been cleared.
            activity.loadCutiDetails();
        } else {
            activity.progressDialog.dismiss();
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
