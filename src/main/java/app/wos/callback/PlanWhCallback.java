/*
 * Shows the planwhibs value from a single unit-detail response in the planEdit field of
 * WosUpdatePlanIBS.
 */
package app.wos.callback;

import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanIBS;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanWhCallback implements Callback<ClsWosUnitDetail> {
    private final WosUpdatePlanIBS activity;

    public PlanWhCallback(WosUpdatePlanIBS activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsWosUnitDetail> call, Response<ClsWosUnitDetail> response) {
        if (response.isSuccessful()) {
            try {

                ClsWosUnitDetail rsp = response.body();
                // A successful response with no body clears the field rather than keeping an older
                // plan value.
                if (rsp == null) {
                    activity.planEdit.setText("");
                } else {
                    activity.planEdit.setText(rsp.getPlanwhibs());
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Failures are only logged, and planEdit keeps what it showed before.
     */
    @Override
    public void onFailure(Call<ClsWosUnitDetail> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
