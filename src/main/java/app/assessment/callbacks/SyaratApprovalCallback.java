/*
 * Handles the reply to approving the requirements on the approval screen. A true status shows the
 * server remarks in green and closes the screen. Any other outcome shows a red snackbar with the
 * remarks or a fixed message and leaves the screen open. The shared DateFormatter progress dialog
 * is dismissed on every path.
 */
package app.assessment.callbacks;

import com.calnovik.ocel_lsp.activity.SuratPerintahTugasPersetujuan;
import com.calnovik.onepama.model.ReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyaratApprovalCallback implements Callback<ReturnValue> {

    public final SuratPerintahTugasPersetujuan persetujuan;

    public SyaratApprovalCallback(SuratPerintahTugasPersetujuan persetujuan) {
        this.persetujuan = persetujuan;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // On failure the progress dialog is closed first and the fixed message is shown after it.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        new SnackbarHelper(persetujuan, "Gagal setujui syarat", "merah");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Success needs an HTTP success code, a non-null body and a true status. A null body and
        // an HTTP error share "Gagal setujui syarat".
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    new SnackbarHelper(persetujuan, response.body().getRemarks(), "hijau");
                    // The screen finishes right after the green snackbar is created.
                    persetujuan.finish();
                } else {
                    new SnackbarHelper(persetujuan, response.body().getRemarks(), "merah");
                }
            } else {
                new SnackbarHelper(persetujuan, "Gagal setujui syarat", "merah");
            }
        } else {
            new SnackbarHelper(persetujuan, "Gagal setujui syarat", "merah");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
