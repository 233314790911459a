/*
 * Handles the reply to the personal data submission. On success it opens PermohonanWelneza and
 * passes on the asesi NRP, scheme, scheme title and pidUsulan from this screen. Otherwise it shows
 * a red snackbar with the server's remarks or a fixed message. The shared DateFormatter progress
 * dialog is then dismissed on every path, with any exception from that call swallowed.
 */
package app.assessment.callbacks;

import android.content.Intent;

import com.calnovik.ocel_lsp.activity.InputPersonalData;
import com.calnovik.ocel_lsp.activity.PermohonanWelneza;
import com.calnovik.onepama.model.ReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDataSubmitCallback implements Callback<ReturnValue> {

    public final InputPersonalData data;

    public PersonalDataSubmitCallback(InputPersonalData data) {
        this.data = data;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // No response arrived, so a general system-problem message is shown in red.
        new SnackbarHelper(data, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Only an HTTP success code with a non-null body and a true status opens the next screen.
        // Server remarks appear only when the status is false.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // This screen is not finished here, so it stays on the back stack under the
                    // one being opened.
                    Intent intent = new Intent(data, PermohonanWelneza.class);
                    intent.putExtra("nrp_asesi", data.nrpAsesi);
                    intent.putExtra("skema_welneza", data.skemaWelneza);
                    intent.putExtra("judul_skema", data.skemaTitle);
                    intent.putExtra("pid_usulan", data.pidUsulan);
                    // The header and flag values are fixed. The other extras are copied from
                    // fields on this screen at the moment the reply arrives.
                    intent.putExtra("header", "APL01 Permohonan");
                    intent.putExtra("flag", 0);
                    data.startActivity(intent);
                } else {
                    new SnackbarHelper(data, response.body().getRemarks(), "merah");
                }
            } else {
                new SnackbarHelper(data, "Gagal Submit Personal Data", "merah");
            }
        } else {
            new SnackbarHelper(data, "Gagal Submit Personal Data", "merah");
        }
        // The dismiss runs after startActivity, so the progress dialog closes as the next screen
        // opens.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
