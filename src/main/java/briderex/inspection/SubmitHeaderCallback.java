/*
 * Handles the reply to the header submission and, on success, builds and sends the detail
 * submission. The header id from getHasil is stored on the activity and stamped onto the detail,
 * the duration and every deviation, so the server can link them to the header. The detail request
 * can only go out after this reply, because the id does not exist before it. SubmitDetailCallback
 * handles the second reply and closes the second progress dialog.
 */
package briderex.inspection;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plant_briderex.activity.InspectionFormActivity;
import com.calnovik.plant_briderex.api.ServiceBriderex;
import com.calnovik.plant_briderex.model.ClsBriderexDuration;
import com.calnovik.plant_briderex.model.ClsBriderexInspectionDetail;
import com.calnovik.plant_briderex.model.ClsBriderexSubmitDetail;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitHeaderCallback implements Callback<ReturnValue> {
    public final InspectionFormActivity activity;

    public SubmitHeaderCallback(InspectionFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Any exception from dismissing the static progress dialog is swallowed, so the failure
        // message still shows.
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
            // Stored on the activity so that every pid_header set below uses this same header id.
            activity.pendingSelection = response.body().getHasil();

            // The header's progress dialog was dismissed above, so a new one is shown for the
            // detail request.
            DateFormatter.showProgress(
                    activity,
                    activity.getResources().getString(R.string.please_wait),
                    "Submit detail..."
            );

            final ClsBriderexSubmitDetail postDetail = new ClsBriderexSubmitDetail();

            postDetail.detail = new ClsBriderexInspectionDetail();
            postDetail.detail.setPid_header(activity.pendingSelection);
            // Each radio group's selected value goes into its detail field through
            // radioGroupValue.
            postDetail.detail.setEngine_oli(activity.radioGroupValue(activity.engineRadioGroup));
            postDetail.detail.setCoolant_oli(activity.radioGroupValue(activity.coolantRadioGroup));
            postDetail.detail.setOil_brake_subtank(activity.radioGroupValue(activity.oilBrakeRadioGroup));
            postDetail.detail.setTransmission_oil(activity.radioGroupValue(activity.transmissionOilRadioGroup));
            postDetail.detail.setSuspension_oil(activity.radioGroupValue(activity.suspensionOilRadioGroup));
            postDetail.detail.setHydraulic_oil(activity.radioGroupValue(activity.hydraulicOilRadioGroup));
            postDetail.detail.setGrease_tank(activity.radioGroupValue(activity.greaseTankRadioGroup));

            postDetail.duration = new ClsBriderexDuration();
            postDetail.duration.setPid_header(activity.pendingSelection);
            // Duration fields are copied as text from the form's unit number field and its start
            // and stop fields.
            postDetail.duration.setUnit_number(activity.cnUnitText.getText().toString());
            postDetail.duration.setRef_job_start(activity.startInspectionText.getText().toString());
            postDetail.duration.setRef_job_stop(activity.stopInspectionText.getText().toString());

            postDetail.deviation = new ArrayList<>();
            // The activity's own deviation objects get the header id in place, and those same
            // objects are then added to the request.
            for (int i = 0; i < activity.deviations.size(); i++) {
                activity.deviations.get(i).setPid_header(activity.pendingSelection);
            }
            postDetail.deviation.addAll(activity.deviations);

            // Sends the token stored under "token". The reply goes to SubmitDetailCallback, which
            // finishes the form on success.
            ServiceBriderex.getClientBriderex().insertDetailDeviationAsync(activity.preferences.getString("token"), postDetail)
                    .enqueue(new SubmitDetailCallback(activity));
        } else {
            // Shows the body's remarks when a body exists, and otherwise the HTTP status message.
            ApiContainer.showTitledDialog(activity, "Info",
                    response.body() != null ? response.body().getRemarks() : response.message());
        }
    }
}
