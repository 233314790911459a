/*
 * Loads the risk record for TreatmentPlanUpdate and prepares its form. On a reply it hides the
 * status loader and stores the reply's detail in activity.riskDetail. When the status flag is
 * true, it wires the implementation-status spinner to activity.implStatusItems and fills the risk
 * number, description and treatment-plan fields from that detail. A false status, an unsuccessful
 * HTTP reply or a transport failure shows failedConnectLayout instead, and a false status also
 * shows the server's remarks.
 */
package app.fenrirex.callback;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.fenrirex.activity.TreatmentPlanUpdate;
import com.calnovik.onepama.jiep.fenrirex.model.ClsResponseFenriRex;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreatmentPlanCallback implements Callback<ClsResponseFenriRex> {
    public final TreatmentPlanUpdate activity;

    public TreatmentPlanCallback(TreatmentPlanUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<ClsResponseFenriRex> call, @NonNull Response<ClsResponseFenriRex> response) {
        activity.implStatusLoader.setVisibility(ProgressBar.GONE);
        if (response.isSuccessful()) {
            ClsResponseFenriRex fenriRexResponse = response.body();
            // riskDetail is overwritten before the status check, so a false status still replaces
            // any earlier detail.
            activity.riskDetail = fenriRexResponse.getDetail();
            if (fenriRexResponse.isStatus()) {
                (activity.implStatusAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner, activity.implStatusItems))
                        .setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.implStatusSpinner.setAdapter(activity.implStatusAdapter);
                activity.implStatusSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity));
                // The spinner is enabled only on this path; the failure paths leave it as it was.
                activity.implStatusSpinner.setEnabled(true);
                if (activity.riskDetail != null) {
                    // Only that exact midnight suffix is stripped; a value with any other time or
                    // offset keeps its full text in inputDate.
                    activity.inputDate = activity.riskDetail.getInput_date().replace("T00:00:00+07:00", "");
                    activity.riskNoInput.setText(ApiContainer.nullToBlank(activity.riskDetail.getRisk_no()));
                    activity.riskDescInput.setText(ApiContainer.nullToBlank(activity.riskDetail.getRisk_desc()));
                    activity.treatmentPlanInput.setText(ApiContainer.nullToBlank(activity.riskDetail.getThreament_plan()));
                }
            } else {
                new SnackbarHelper(activity, fenriRexResponse.getRemarks(), "merah");
                activity.failedConnectLayout.setVisibility(LinearLayout.VISIBLE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(LinearLayout.VISIBLE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ClsResponseFenriRex> call, @NonNull Throwable t) {
        activity.progressLayout.setVisibility(LinearLayout.GONE);
        activity.failedConnectLayout.setVisibility(LinearLayout.VISIBLE);
    }
}
