/*
 * Fills the dashboard text views of the detail screen from the server summary and shows one
 * derived budget figure. Unsuccessful responses change nothing, and transport failures are only
 * logged.
 */
package app.wos.callback;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.general.mtbu.wos.activity.WosDetailActivity;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardWosCallback implements Callback<ClsDashboardWOS> {
    public final WosDetailActivity activity;
    public DashboardWosCallback(WosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsDashboardWOS> call2, Response<ClsDashboardWOS> response) {
        if (response.isSuccessful()) {
            try {
                ClsDashboardWOS body = response.body();
                activity.planWhIbsText.setText(body.getPlanwhibs());
                activity.planWhText.setText(body.getPlanwh());
                activity.actualWhText.setText(body.getActwh());
                activity.actualHmText.setText(body.getActhm());
                activity.planWhMtdIbsText.setText(body.getPlan_wh_mtd());
                activity.unusedText = activity.findViewById(R.id.txt_budget_wh_ibs);
                // Subtracts the month-to-date plan, read back from the text just set, from the
                // planned value; e.g. "120" and "45" give 75.0, shown as "75.0". A non-numeric
                // value throws and is ignored, leaving the texts set above in place.
                Float plan_wh_mtd = Float.valueOf(body.getPlanwhibs()) - Float.valueOf(activity.planWhMtdIbsText.getText().toString());
                activity.unusedText.setText(plan_wh_mtd.toString());
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onFailure(Call<ClsDashboardWOS> call2, Throwable t) {
        ViewUtils.logException(t, "");
    }
}
