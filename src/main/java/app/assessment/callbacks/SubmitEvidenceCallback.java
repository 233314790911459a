/*
 * Handles the reply to an evidence submission from AssesmentMandiri. On a true status it clears
 * the pending evidence answers and closes the activity's dialog. One second later it requests the
 * self-assessment again, with AssesmentMandiriLoadCallback handling that reply. Every other
 * outcome shows an error and dismisses the shared progress dialog on DateFormatter. On success
 * that progress dialog is not dismissed here.
 */
package app.assessment.callbacks;

import android.os.Handler;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import com.calnovik.ocel_lsp.activity.AssesmentMandiri;
import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.onepama.model.ReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitEvidenceCallback implements Callback<ReturnValue> {
    public final AssesmentMandiri activity;

    public SubmitEvidenceCallback(AssesmentMandiri activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // Unlike the response paths, the error is shown before the progress dialog is dismissed.
        ApiContainer.showErrorDialog(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // Reload the self-assessment shortly after a successful submit
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // token, pidUsulan and lspProfile are read from the activity when the
                            // delay fires, not when this reply arrives.
                            ServiceLSP.getClientLSP().get_assesment_mandiri(activity.token, activity.pidUsulan, activity.lspProfile).enqueue(new AssesmentMandiriLoadCallback(activity));
                        }
                    }, 1000);

                    // These two steps run at once, before the delayed reload starts.
                    activity.evidenceAnswers.clear();
                    activity.dialog.dismiss();
                } else {
                    // A false status shows the server's remarks. Only the non-success branches
                    // dismiss the progress dialog.
                    ApiContainer.showErrorDialog(activity, response.body().getRemarks());

                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {}
                }
            } else {
                ApiContainer.showErrorDialog(activity, "Submit Evidence Gagal");

                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {}
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Submit Evidence Gagal");

            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {}
        }
    }
}
