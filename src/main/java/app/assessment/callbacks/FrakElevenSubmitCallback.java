/*
 * Handles the server's reply to the form submission from GetFrakElevenForm. Success shows the
 * server remarks in a dialog, and its confirm button closes the form. Any other outcome shows an
 * error dialog. Every path then tries to dismiss the shared DateFormatter progress dialog and
 * ignores any exception from it.
 */
package app.assessment.callbacks;

import com.calnovik.ocel_lsp.activity.GetFrakElevenForm;
import com.calnovik.onepama.model.ReturnValue;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrakElevenSubmitCallback implements Callback<ReturnValue> {

    public final GetFrakElevenForm form;

    public FrakElevenSubmitCallback(GetFrakElevenForm form) {
        this.form = form;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // A failure means no response arrived, so the same fixed message is used as for an HTTP
        // error or an empty body.
        ApiContainer.showErrorDialog(form, "Submit Data Gagal");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Success needs an HTTP success code, a non-null body and a true status. Server remarks
        // appear only when the status is false.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(form, "Submit Berhasil", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The form finishes only after the user confirms, so it stays open
                            // while the success dialog is showing.
                            form.finish();
                        }
                    });
                } else {
                    ApiContainer.showErrorDialog(form, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(form, "Submit Data Gagal");
            }
        } else {
            ApiContainer.showErrorDialog(form, "Submit Data Gagal");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
