package app.main.common.wos.dashboard.callback;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.general.mtbu.wos.activity.WosDashboardReviewHMDaily;

import java.text.DecimalFormat;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A unit's plan WH IBS of the period (ServiceWos/ReadDataIBSByPeriodeUnit) for the HM daily review:
 * the month's plan into the screen's plan IBS field, and the actual HM of the shown WOs as a share
 * of the plan for the reviewed days (the month's plan spread over its days).
 */
public class UnitDailyCallback implements Callback<ClsDashboardWOS> {
    public final WosDashboardReviewHMDaily activity;

    public UnitDailyCallback(WosDashboardReviewHMDaily activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsDashboardWOS> call, Response<ClsDashboardWOS> response) {
        if (response.isSuccessful() && response.body() != null) {
            showPlan(activity, response.body().getPlanwhibs());
        } else {
            activity.planIbsText.setText("-");
            activity.presentaseHmText.setText("-");
        }
    }

    @Override
    public void onFailure(Call<ClsDashboardWOS> call, Throwable t) {
        ViewUtils.logException(t, "");
        activity.planIbsText.setText("-");
        activity.presentaseHmText.setText("-");
    }

    /**
     * The month's plan WH IBS shown as it came; the share is the actual HM the screen shows against
     * the plan of the reviewed days (plan / days of the month * days reviewed), "-" when the plan or
     * the actual HM is not a number or the plan is zero.
     */
    public static void showPlan(WosDashboardReviewHMDaily activity, String planWhIbs) {
        activity.planIbsText.setText(planWhIbs == null ? "-" : planWhIbs);
        try {
            double plan = Double.parseDouble(planWhIbs);
            double actual = Double.parseDouble(activity.actualHmWoText.getText().toString().replace(',', '.'));
            int days = activity.daysInMonth == null || activity.daysInMonth == 0 ? 1 : activity.daysInMonth;
            double reviewedDays = (activity.dayDiff == null ? 0 : activity.dayDiff) + 1;
            double planOfDays = plan / days * reviewedDays;
            if (planOfDays == 0) {
                activity.presentaseHmText.setText("-");
            } else {
                activity.presentaseHmText.setText(new DecimalFormat("##.##").format(actual / planOfDays * 100) + " %");
            }
        } catch (Exception e) {
            activity.presentaseHmText.setText("-");
        }
    }
}
