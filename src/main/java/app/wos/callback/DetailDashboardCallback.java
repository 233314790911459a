/*
 * Fills four plan and actual labels on the detail GL activity from a dashboard response. It then
 * shows a budget figure: the plan IBS value from the response minus the number currently shown in
 * planWhMtdIbsText. Network failures are logged, and the screen is left as it was.
 */
package app.wos.callback;

import android.widget.TextView;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailDashboardCallback implements Callback<ClsDashboardWOS> {

    public final WosDetailGLActivity activity;


    public DetailDashboardCallback(final WosDetailGLActivity wosDetailGLActivity) {
        activity = wosDetailGLActivity;
    }

    @Override
    public void onResponse(Call<ClsDashboardWOS> call, Response<ClsDashboardWOS> response) {
        if (response.isSuccessful()) {
            try {
                ClsDashboardWOS data = response.body();
                activity.planWhIbsText.setText(data.getPlanwhibs());
                activity.planWhText.setText(data.getPlanwh());
                activity.actWhText.setText(data.getActwh());
                activity.actHmText.setText(data.getActhm());

                // extraText is looked up by its id here instead of being held ready like the four
                // labels above.
                activity.extraText = (TextView) activity.findViewById(R.id.txt_budget_wh_ibs);
                // For example, a plan of 120 and a displayed 45.5 give 74.5, which Float.toString
                // prints as "74.5". Text that is not numeric throws before the budget label is
                // set, but the four labels are already filled.
                Float kel = Float.valueOf(data.getPlanwhibs());
                Float hem = Float.valueOf(activity.planWhMtdIbsText.getText().toString());
                Float budget = kel - hem;
                activity.extraText.setText(budget.toString());
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsDashboardWOS> call, Throwable t) {
        // The failure is logged with an empty message, and no view changes.
        ViewUtils.logException(t, "");
    }
}
