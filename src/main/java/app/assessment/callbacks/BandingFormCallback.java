/*
 * Handles the server reply to a form submission from BandingAsesmenForm. A true status shows the
 * server's remarks and closes the form once the user taps. An HTTP error, an empty body, a false
 * status or a network failure shows an error dialog instead. Every path also dismisses the shared
 * progress dialog held on DateFormatter.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.ocel_lsp.activity.BandingAsesmenForm;
import com.calnovik.onepama.model.ReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BandingFormCallback implements Callback<ReturnValue> {
    public final BandingAsesmenForm activity;

    public BandingFormCallback(BandingAsesmenForm activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();

        try {
            // Any exception thrown while dismissing, such as from a null shared dialog, is ignored
            // so the error dialog below still appears.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        ApiContainer.showErrorDialog(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // Three outcomes are told apart here: HTTP failure, empty body and a body with a
                // false status. Only the last one shows the server's own remarks rather than a
                // fixed text.
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(activity, "Submit Data", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The form closes only after the user confirms the success message,
                            // not as soon as the reply arrives.
                            activity.finish();
                        }
                    });
                } else {
                    ApiContainer.showErrorDialog(activity, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(activity, "Gagal submit data");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal submit data");
        }

        // This runs after every response branch, so the progress dialog closes whether the submit
        // succeeded or not. The dismiss follows the message dialog here, unlike in onFailure.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }
}
