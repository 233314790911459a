package app.main.common.wos.dashboard.callback;

import com.calnovik.general.mtbu.wos.activity.WosDashboardReviewHMDaily;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An EGI's plan WH IBS of the period (ServiceWos/ReadDataIBSByPeriodeEgi) for the HM daily review:
 * the month's plan into the screen's plan IBS field, and the actual HM of the shown WOs as a share
 * of the plan for the reviewed days (UnitDailyCallback does the same for one unit).
 */
public class EgiDailyCallback implements Callback<ClsWosUnitDetail> {
    public final WosDashboardReviewHMDaily activity;

    public EgiDailyCallback(WosDashboardReviewHMDaily activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsWosUnitDetail> call, Response<ClsWosUnitDetail> response) {
        if (response.isSuccessful() && response.body() != null) {
            UnitDailyCallback.showPlan(activity, response.body().getPlanwhibs());
        } else {
            activity.planIbsText.setText("-");
            activity.presentaseHmText.setText("-");
        }
    }

    @Override
    public void onFailure(Call<ClsWosUnitDetail> call, Throwable t) {
        ViewUtils.logException(t, "");
        activity.planIbsText.setText("-");
        activity.presentaseHmText.setText("-");
    }
}
