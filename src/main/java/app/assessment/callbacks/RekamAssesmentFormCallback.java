/*
 * Reports the result of a data submission from the RekamAssesmentForm screen. An accepted reply
 * shows the server's remarks in a message whose confirm click finishes the form. A refused reply
 * shows the remarks as an error, and an empty body or HTTP error shows a fixed error. A transport
 * failure shows a generic error, and the progress dialog is dismissed in both callback methods.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.RekamAssesmentForm;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RekamAssesmentFormCallback implements Callback<ReturnValue> {

    public final RekamAssesmentForm form;

    public RekamAssesmentFormCallback(RekamAssesmentForm form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // The form is not closed here; it stays open until the user confirms the
                    // message, and finish runs inside the click listener.
                    ApiContainer.showMessageWithCallback(form, "Submit Data", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            form.finish();
                        }
                    });
                } else {
                    // Refused submissions leave the form open, so the entered data remains for
                    // another attempt.
                    ApiContainer.showErrorDialog(form, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(form, "Gagal submit data");
            }
        } else {
            ApiContainer.showErrorDialog(form, "Gagal submit data");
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
        ApiContainer.showErrorDialog(form, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");
    }
}
