/*
 * Retrofit callback for the coaching safety submission. It first closes the shared ApiContainer
 * loading dialog. A status-true body shows the server remarks and finishes the activity once that
 * message is confirmed. Every other outcome shows a snackbar with the body remarks, the HTTP
 * message or the exception message.
 */
package app.flus.callback;

import com.calnovik.general.jiep.flus.activity.InputCoachingSafetyActivity;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputCoachingSafetyCallback implements Callback<ReturnValue> {

    public final InputCoachingSafetyActivity activity;

    public InputCoachingSafetyCallback(InputCoachingSafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // Any exception thrown while dismissing the shared loading dialog is ignored, so the
        // response below is still handled.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {
        }

        if (response.isSuccessful()) {
            ReturnValue datum = response.body();
            if (datum.isStatus()) {
                // finish() runs only from the confirm callback, so the activity stays open until
                // the user acknowledges the message.
                ApiContainer.showMessageWithCallback(activity,
                        "Info",
                        datum.getRemarks(),
                        confirmDialog -> activity.finish());
            } else {
                new SnackbarHelper(activity, datum.getRemarks(), "merah");
            }
        } else {
            // A non-2xx response uses the HTTP status message, because the body is not read on
            // this path.
            new SnackbarHelper(activity, response.message().toString(), "merah");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {
        }
        new SnackbarHelper(activity, t.getMessage(), "merah");
    }
}
