/*
 * Reports the result of submitting a Mapa form from a MapaOneForm screen. A 2xx reply whose body
 * has status true shows a fixed success message through ApiContainer and finishes the form once
 * the user taps it. A false status shows the server remarks, and a missing body or a non-2xx reply
 * shows a fixed failure text; both go through SnackbarHelper. Every path ends by dismissing the
 * progress dialog held in the static DateFormatter.progressDialog field.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.MapaOneForm;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapaFormSubmitCallback implements Callback<ReturnValue> {
    public final MapaOneForm form;

    public MapaFormSubmitCallback(MapaOneForm form) {
        this.form = form;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        try {
            // On failure the progress dialog is dismissed before the message appears; any
            // exception from dismiss is ignored.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        new SnackbarHelper(form, "Check Internet Conenction", "merah");

    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(form, "Submit Mapa", "Submit Mapa Berhasil", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog alertDialog) {
                            // The form closes only after the success dialog is tapped, not when
                            // the reply arrives.
                            form.finish();
                        }
                    });
                } else {
                    new SnackbarHelper(form, response.body().getRemarks(), "merah");
                }
            } else {
                new SnackbarHelper(form, "Submit Mapa Gagal", "merah");
            }
        } else {
            new SnackbarHelper(form, "Submit Mapa Gagal", "merah");
        }

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
