/*
 * Handles the reply to sending the approval to the asesi. A true status shows the server remarks
 * in a green snackbar and closes the approval screen. Any other outcome shows a red snackbar with
 * the remarks or a fixed message and keeps the screen open. The shared DateFormatter progress
 * dialog is dismissed on every path.
 */
package app.assessment.callbacks;

import com.calnovik.ocel_lsp.activity.SuratPerintahTugasPersetujuan;
import com.calnovik.onepama.model.ReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendToAsesiCallback implements Callback<ReturnValue> {

    public final SuratPerintahTugasPersetujuan persetujuan;

    public SendToAsesiCallback(SuratPerintahTugasPersetujuan persetujuan) {
        this.persetujuan = persetujuan;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // On failure the progress dialog is closed before the snackbar is shown, the reverse of
        // the order in onResponse.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        new SnackbarHelper(persetujuan, "Gagal Kirim ke Asesi", "merah");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A null body and an HTTP error both use the fixed "Gagal Kirim ke Asesi" text.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    new SnackbarHelper(persetujuan, response.body().getRemarks(), "hijau");
                    // finish runs right after the snackbar is created, so the green message is
                    // shown on a screen that is already closing.
                    persetujuan.finish();
                } else {
                    new SnackbarHelper(persetujuan, response.body().getRemarks(), "merah");
                }
            } else {
                new SnackbarHelper(persetujuan, "Gagal Kirim ke Asesi", "merah");
            }
        } else {
            new SnackbarHelper(persetujuan, "Gagal Kirim ke Asesi", "merah");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
