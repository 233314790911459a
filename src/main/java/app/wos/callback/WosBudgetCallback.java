/*
 * Shows work-hour budget figures on the read-only GL detail screen. On success it writes the plan,
 * IBS plan, actual WH and actual HM strings into text views. It then derives a remaining IBS
 * budget from the value already shown in the activity's MTD IBS view. Exceptions on this path are
 * swallowed and network failures are only logged.
 */
package app.wos.callback;

import android.widget.TextView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosBudgetCallback implements Callback<ClsDashboardWOS> {
    private final WosDetailGLReadOnlyActivity activity;

    public WosBudgetCallback(WosDetailGLReadOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsDashboardWOS> call, Response<ClsDashboardWOS> response) {
        if (response.isSuccessful()) {
            try {

                ClsDashboardWOS model = response.body();

                activity.tvPlanWhIbs.setText(model.getPlanwhibs());
                activity.tvPlanWh.setText(model.getPlanwh());
                activity.tvActWh.setText(model.getActwh());
                activity.tvActHm.setText(model.getActhm());

                // The extra-info view is looked up here and stored back on the activity before it
                // is written.
                activity.tvExtraInfo = (TextView) activity.findViewById(R.id.txt_budget_wh_ibs);
                // Remaining is the IBS plan minus the MTD IBS text, both parsed as Float. For
                // example, "120" and "45.5" give 74.5. A non-numeric string throws
                // NumberFormatException into the catch, and the extra view keeps its old text.
                Float remaining = Float.valueOf(model.getPlanwhibs()) - Float.valueOf(activity.tvPlanWhMtdIbs.getText().toString());
                activity.tvExtraInfo.setText(remaining.toString());
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsDashboardWOS> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
