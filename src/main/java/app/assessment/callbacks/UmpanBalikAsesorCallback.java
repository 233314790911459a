/*
 * Handles the reply to the feedback submission from the UmpanBalikAsesor screen. An accepted reply
 * shows the server's remarks in a message, and confirming it finishes the screen. A refused reply
 * shows the remarks as an error, and an empty body, HTTP error or transport failure shows one
 * fixed error text. The static progress dialog is dismissed whichever way the call ends.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.UmpanBalikAsesor;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UmpanBalikAsesorCallback implements Callback<ReturnValue> {

    public final UmpanBalikAsesor asesor;

    public UmpanBalikAsesorCallback(UmpanBalikAsesor asesor) {
        this.asesor = asesor;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(asesor, "Simpan Umpan Balik Asesor", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            // finish runs only from the confirm click, so the screen stays open
                            // until the user acknowledges the result.
                            asesor.finish();
                        }
                    });
                } else {
                    // On refusal the screen stays open with its entries for another try.
                    ApiContainer.showErrorDialog(asesor, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(asesor, "Gagal Submit Umpan Balik Asesor");
            }
        } else {
            ApiContainer.showErrorDialog(asesor, "Gagal Submit Umpan Balik Asesor");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // Dismissed before the error dialog; any exception from dismissing is ignored.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
        ApiContainer.showErrorDialog(asesor, "Gagal Submit Umpan Balik Asesor");
    }
}
