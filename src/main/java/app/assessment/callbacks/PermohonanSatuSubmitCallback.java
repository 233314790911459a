/*
 * Handles the reply to the submission made from the PermohonanWelnezaLanjutSatu screen. On success
 * it starts LSPActivity with FLAG_ACTIVITY_CLEAR_TOP. A refused reply shows the server's remarks
 * in a snackbar, and an empty body, HTTP error or transport failure shows a fixed message. Both
 * callback methods dismiss the static progress dialog on DateFormatter.
 */
package app.assessment.callbacks;

import android.content.Intent;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import com.calnovik.ocel_lsp.activity.LSPActivity;
import com.calnovik.ocel_lsp.activity.PermohonanWelnezaLanjutSatu;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermohonanSatuSubmitCallback implements Callback<ReturnValue> {

    public final PermohonanWelnezaLanjutSatu permohonanSatu;

    public PermohonanSatuSubmitCallback(PermohonanWelnezaLanjutSatu permohonanSatu) {
        this.permohonanSatu = permohonanSatu;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    Intent i = new Intent(permohonanSatu, LSPActivity.class);
                    // With CLEAR_TOP, if LSPActivity is already in the task, the activities above
                    // it, including this form, are closed rather than a new LSPActivity being
                    // stacked on top.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    permohonanSatu.startActivity(i);
                } else {
                    new SnackbarHelper(permohonanSatu, response.body().getRemarks(), "merah");
                }
            } else {
                new SnackbarHelper(permohonanSatu, "Submit Permohonan Asesi Gagal", "merah");
            }
        } else {
            new SnackbarHelper(permohonanSatu, "Submit Permohonan Asesi Gagal", "merah");
        }

        // Wrapped so that an absent or already closed progress dialog cannot throw out of the
        // callback.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // On failure the progress dialog is dismissed before the snackbar is shown, whereas
        // onResponse dismisses it after.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        new SnackbarHelper(permohonanSatu, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
    }
}
