/*
 * Handles the reply to a self-assessment submission from AssesmentMandiri. A true status shows the
 * server's remarks and closes the activity when the user taps. A false status shows the remarks as
 * an error, and an HTTP error, an empty body or a network failure shows one fixed error text. The
 * shared progress dialog on DateFormatter is dismissed on every path: before the error on failure,
 * and after the dialog on a response.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.ocel_lsp.activity.AssesmentMandiri;
import com.calnovik.onepama.model.ReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitAssesmentCallback implements Callback<ReturnValue> {
    public final AssesmentMandiri activity;

    public SubmitAssesmentCallback(AssesmentMandiri activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();

        // Any exception from dismissing is ignored so the error dialog below is still shown.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ApiContainer.showErrorDialog(activity, "Gagal Submit Assesment");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(activity, "Submit Assesment Mandiri", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The activity closes only after the user confirms the success
                            // message.
                            activity.finish();
                        }
                    });
                } else {
                    ApiContainer.showErrorDialog(activity, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(activity, "Gagal Submit Assesment");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal Submit Assesment");
        }

        // This runs after all three response branches, so the progress dialog closes whatever the
        // outcome.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }
}
