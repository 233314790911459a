/*
 * Handles the reply to the feedback submission from the UmpanBalikAsesi screen. An accepted reply
 * shows the server's remarks in a message whose confirm click finishes the screen. Refused replies
 * show the remarks as an error, while empty bodies, HTTP errors and transport failures all show
 * the same fixed error text. The static progress dialog is dismissed in both callback methods.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.UmpanBalikAsesi;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UmpanBalikAsesiCallback implements Callback<ReturnValue> {

    public final UmpanBalikAsesi asesi;

    public UmpanBalikAsesiCallback(UmpanBalikAsesi asesi) {
        this.asesi = asesi;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(asesi, "Simpan Umpan Balik Asesor", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            // The screen closes only when the user confirms, not as soon as the
                            // reply arrives.
                            asesi.finish();
                        }
                    });
                } else {
                    ApiContainer.showErrorDialog(asesi, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(asesi, "Gagal Submit Umpan Balik Asesi");
            }
        } else {
            ApiContainer.showErrorDialog(asesi, "Gagal Submit Umpan Balik Asesi");
        }
        // Wrapped so that an absent or already closed progress dialog cannot throw out of the
        // callback.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
        // A transport failure gets the same fixed text as an HTTP error, so the two cannot be told
        // apart here.
        ApiContainer.showErrorDialog(asesi, "Gagal Submit Umpan Balik Asesi");
    }
}
