/*
 * Reports the outcome of a request whose reply is a ClsReturnValue to AddQCStepEmpatActivity. Both
 * handlers first dismiss the activity's progress dialog. They then show either a success dialog
 * that finishes the activity when clicked, or an error dialog. The server's remarks are the
 * message for both status-true and status-false bodies. Transport failures and non-2xx replies use
 * the exception message or the HTTP reason phrase instead.
 */
package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.new_points.activity.AddQCStepEmpatActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddQcStepEmpatCallback implements Callback<ClsReturnValue> {
    public final AddQCStepEmpatActivity activity;

    public AddQcStepEmpatCallback(AddQCStepEmpatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // The progress dialog is dismissed first so it is gone before the error dialog appears.
        activity.progressDialog.dismiss();
        // t.getMessage() can be null for an exception without a message, so it goes through
        // valueOrNotAvailable rather than straight into the dialog.
        ApiContainer.showErrorDialog(activity, ApiContainer.valueOrNotAvailable(t.getMessage(), ""));
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // isStatus is the server's own success flag. A 2xx reply whose status is false
                // still ends in the error dialog with its remarks.
                if (response.body().isStatus()) {
                    ApiContainer.showSuccessWithCallback(activity, response.body().getRemarks(),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    // The activity closes only when the user clicks the success
                                    // dialog, not as soon as the reply arrives.
                                    activity.finish();
                                }
                            });
                } else {
                    ApiContainer.showErrorDialog(activity, response.body().getRemarks());
                }
            }
        } else {
            // A non-2xx reply has no parsed body, so the message comes from the raw HTTP
            // response's reason phrase.
            ApiContainer.showErrorDialog(activity, ApiContainer.valueOrNotAvailable(response.raw().message(), ""));
        }
    }
}
