/*
 * Handles the reply to the detail submission that SubmitHeaderCallback sends once the header is
 * saved. It closes the shared progress dialog, then either shows the server's message and finishes
 * InspectionFormActivity, or shows an info dialog with the reason.
 */
package briderex.inspection;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plant_briderex.activity.InspectionFormActivity;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitDetailCallback implements Callback<ReturnValue> {
    public final InspectionFormActivity activity;

    public SubmitDetailCallback(InspectionFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The progress dialog is a static field on DateFormatter. Any exception from dismissing it
        // is swallowed so that the message below still appears.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        ApiContainer.showTitledDialog(activity, "Info", t.getMessage());
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        if (response.isSuccessful() && response.body().isStatus()) {
            // Cleared before the message is shown, so the form is no longer in detail mode when
            // the dialog callback finishes it.
            activity.isDetailMode = false;
            ApiContainer.showMessageWithCallback(
                    activity,
                    "Info",
                    response.body().getRemarks(),
                    dialog -> activity.finish()
            );
        } else {
            // Shows the body's remarks when a body exists, and otherwise the HTTP status message.
            ApiContainer.showTitledDialog(activity, "Info",
                    response.body() != null ? response.body().getRemarks() : response.message());
        }
    }
}
