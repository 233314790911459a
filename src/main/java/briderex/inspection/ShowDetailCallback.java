/*
 * Handles the reply that loads one submitted inspection into ShowDetailActivity. The progress view
 * is hidden first on every outcome. A network failure or an HTTP error shows the failed view, and
 * a false status shows a dialog that closes the activity. A true status fills the radio groups,
 * the deviation list and the timer text from the body.
 */
package briderex.inspection;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.plant_briderex.activity.ShowDetailActivity;
import com.calnovik.plant_briderex.model.ClsBriderexDeviation;
import com.calnovik.plant_briderex.model.ClsBriderexInspectionDetail;
import com.calnovik.plant_briderex.model.ClsBriderexSubmitDetail;

import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowDetailCallback implements Callback<ClsBriderexSubmitDetail> {
    /**
     * Kept so the callback can write straight into the activity's views, lists and adapter.
     */
    public final ShowDetailActivity activity;

    public ShowDetailCallback(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsBriderexSubmitDetail> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsBriderexSubmitDetail> call, Response<ClsBriderexSubmitDetail> response) {
        activity.progressLayout.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                activity.scrollView.setVisibility(View.VISIBLE);

                //detail
                if (response.body().detail != null) {
                    // Each oil and tank value in the detail selects its radio button through
                    // setRadioChecked. When detail is null, the groups keep their current state.
                    ClsBriderexInspectionDetail detail = response.body().detail;
                    activity.setRadioChecked(activity.rg_coolant, detail.getCoolant_oli());
                    activity.setRadioChecked(activity.rg_engine, detail.getEngine_oli());
                    activity.setRadioChecked(activity.rg_grasetank, detail.getGrease_tank());
                    activity.setRadioChecked(activity.rg_hydraulicoil, detail.getHydraulic_oil());
                    activity.setRadioChecked(activity.rg_oilbrake, detail.getOil_brake_subtank());
                    activity.setRadioChecked(activity.rg_suspensionoil, detail.getSuspension_oil());
                    activity.setRadioChecked(activity.rg_transmissinoil, detail.getTransmission_oil());
                }

                //deviation
                if (response.body().deviation.size() > 0) {
                    // Only a non-empty deviation list replaces the activity's list, and any
                    // earlier entries are cleared first. An empty list leaves the list as it was,
                    // and notifyDataSetChanged redraws every row.
                    List<ClsBriderexDeviation> deviations = response.body().deviation;
                    activity.deviations.clear();
                    activity.deviations.addAll(deviations);
                    activity.deviationAdapter.notifyDataSetChanged();
                }

                //timer
                if (!TextUtils.isEmpty(response.body().getRemarks())) {
                    activity.timerText.setText(response.body().getRemarks());
                } else {
                    activity.timerText.setText("00:00:00");
                }
            } else {
                // Dismissing this dialog runs the callback, which finishes the activity, so a
                // false status takes the user back to the previous screen.
                ApiContainer.showTitledDialogWithCallback(
                        activity,
                        "Terjadi kesalahan",
                        response.body().getRemarks(),
                        dialog -> activity.finish()
                );
            }
        } else {
            // The progress view is already hidden above, so only the failed view shows.
            activity.failedLayout.setVisibility(View.VISIBLE);
        }
    }
}
