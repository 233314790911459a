/*
 * Handles the reply to a report submission from ReportAssesmentForm. A true status shows the
 * server's remarks in a dialog and closes the form after the user taps. A false status shows the
 * remarks through AlertHelper with "merah". An HTTP error, an empty body or a network failure
 * shows a fixed text the same way. The shared progress dialog on DateFormatter is dismissed on
 * every path.
 */
package app.assessment.callbacks;

import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.ocel_lsp.activity.ReportAssesmentForm;
import com.calnovik.onepama.model.ReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportFormCallback implements Callback<ReturnValue> {
    public final ReportAssesmentForm activity;

    public ReportFormCallback(ReportAssesmentForm activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();

        // Any exception while dismissing is ignored so the alert below is still created.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

        // The new AlertHelper is not stored; only its construction is needed here.
        new AlertHelper(activity, "Check Internet Conenction", "merah");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(activity, "Submit Data Berhasil", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            activity.finish();
                        }
                    });
                } else {
                    new AlertHelper(activity, response.body().getRemarks(), "merah");
                }
            } else {
                new AlertHelper(activity, "Submit Data Gagal", "merah");
            }
        } else {
            new AlertHelper(activity, "Submit Data Gagal", "merah");
        }

        // This runs after every response branch, including success, so the progress dialog closes
        // whichever message is shown.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }
}
