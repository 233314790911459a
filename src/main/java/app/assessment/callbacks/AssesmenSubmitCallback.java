/*
 * Handles the server's reply to an assessment form submission. Success shows a dialog with the
 * server's information text, and its confirm button closes the form. Any other outcome shows an
 * error dialog on the form. Every path then tries to dismiss the shared progress dialog held in
 * DateFormatter.
 */
package app.assessment.callbacks;

import com.calnovik.ocel_lsp.activity.TnjProsesAssesmenForm;
import com.calnovik.ocel_lsp.model.LSPReturnValue;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssesmenSubmitCallback implements Callback<LSPReturnValue> {

    public final TnjProsesAssesmenForm form;

    public AssesmenSubmitCallback(TnjProsesAssesmenForm form) {
        this.form = form;
    }

    @Override
    public void onFailure(Call<LSPReturnValue> call, Throwable t) {
        t.printStackTrace();
        // A failure means no response arrived at all, so there is no server text and a fixed
        // system-problem message is used.
        ApiContainer.showErrorDialog(form, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        // The empty catch swallows any exception from the dismiss, including a null
        // progressDialog. An absent dialog therefore cannot crash the callback.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<LSPReturnValue> call, Response<LSPReturnValue> response) {
        // Success needs all three checks: an HTTP success code, a non-null body and a true status.
        // Only the status-false case shows the server's own text; the other two show a fixed
        // message.
        if (response.isSuccessful()){
            if (response.body() != null){
                if (response.body().isStatus()){
                    ApiContainer.showMessageWithCallback(form, "Submit Data Sukses", response.body().getInformation(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The form closes only when the user confirms the success dialog, not
                            // as soon as the reply arrives.
                            form.finish();
                        }
                    });
                } else {
                    ApiContainer.showErrorDialog(form, response.body().getInformation());
                }
            } else {
                ApiContainer.showErrorDialog(form, "Gagal submit data");
            }
        } else {
            ApiContainer.showErrorDialog(form, "Gagal submit data");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
