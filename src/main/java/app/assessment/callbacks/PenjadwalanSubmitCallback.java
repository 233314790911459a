/*
 * Handles the reply to a candidate scheduling submission from the Penjadwalan screen. On success
 * it closes the screen's dialog, shows the server's remarks as a success message and reloads the
 * assessor schedule for the screen's lspProfile. A refused reply shows the server's remarks as an
 * error, and an empty body or HTTP error shows a fixed error. The progress dialog is dismissed in
 * both callback methods.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.Penjadwalan;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PenjadwalanSubmitCallback implements Callback<ReturnValue> {

    public final Penjadwalan penjadwalan;

    public PenjadwalanSubmitCallback(Penjadwalan penjadwalan) {
        this.penjadwalan = penjadwalan;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // The scheduling dialog is closed only on success, so after an error the user
                    // can correct it and submit again.
                    penjadwalan.dialog.dismiss();
                    ApiContainer.showTitledMessage(penjadwalan, "Submit Penjadwalan Sukses", response.body().getRemarks());
                    // The schedule is reloaded so the screen reflects the assignment just
                    // accepted.
                    penjadwalan.loadAsesorSchedule(penjadwalan.lspProfile);
                } else {
                    ApiContainer.showErrorDialog(penjadwalan, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(penjadwalan, "Gagal Submit Penjadawalan Kandidat");
            }
        } else {
            ApiContainer.showErrorDialog(penjadwalan, "Gagal Submit Penjadawalan Kandidat");
        }

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // Here the progress dialog is dismissed before the error dialog appears, whereas
        // onResponse dismisses it last.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
        ApiContainer.showErrorDialog(penjadwalan, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
    }
}
