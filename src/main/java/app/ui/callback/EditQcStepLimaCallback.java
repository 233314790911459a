/*
 * Reports the outcome of a ClsReturnValue request to EditQCStepLimaActivity. Both handlers dismiss
 * the activity's progress dialog first. A status-true body shows a success dialog that finishes
 * the activity on click, and a status-false body shows its remarks as an error. Transport failures
 * and non-2xx replies show the exception message or the HTTP reason phrase through
 * valueOrNotAvailable.
 */
package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.new_points.activity.EditQCStepLimaActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditQcStepLimaCallback implements Callback<ClsReturnValue> {
    public final EditQCStepLimaActivity activity;

    public EditQcStepLimaCallback(EditQCStepLimaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Dismissed before the error dialog is shown so the two never overlap.
        activity.progressDialog.dismiss();
        // getMessage() may be null, which is why it is wrapped rather than passed straight to
        // showErrorDialog.
        ApiContainer.showErrorDialog(activity, ApiContainer.valueOrNotAvailable(t.getMessage(), ""));
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // A 2xx reply is not enough on its own. The body's status flag picks between
                // success and error.
                if (response.body().isStatus()) {
                    ApiContainer.showSuccessWithCallback(activity, response.body().getRemarks(),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    // Finishing waits for the user's click on the success dialog.
                                    activity.finish();
                                }
                            });
                } else {
                    ApiContainer.showErrorDialog(activity, response.body().getRemarks());
                }
            }
        } else {
            // Non-2xx replies carry no parsed body here, so the raw response's reason phrase is
            // used as the message.
            ApiContainer.showErrorDialog(activity, ApiContainer.valueOrNotAvailable(response.raw().message(), ""));
        }
    }
}
