/*
 * Retrofit callback for a pit-section submit from MapingPitSection. The progress dialog is
 * dismissed first, then one info dialog is shown through showDialogIfo. A failed call shows a
 * fixed message; otherwise the server's remarks are shown for either status. Unlike the hauler
 * submit callback, it does not reload the list afterwards.
 */
package app.fleet;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.MapingPitSection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PitSectionSubmitCallback implements Callback<ReturnValue> {
    public final MapingPitSection section;
    public final ProgressDialog progressDialog;

    public PitSectionSubmitCallback(MapingPitSection section, ProgressDialog progressDialog) {
        this.section = section;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        section.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();

        // The body is null for a non-2xx status, so that case shows the system error dialog.
        ReturnValue result = response.body();
        if (result == null) {
            section.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        // Both branches show the remarks in the same way, so success and rejection differ only in
        // the server's text.
        if (result.isStatus()) {
            section.showDialogIfo(result.getRemarks());
        } else {
            section.showDialogIfo(result.getRemarks());
        }
    }
}
