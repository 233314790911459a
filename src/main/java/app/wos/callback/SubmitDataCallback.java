package app.wos.callback;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.general.mtbu.wos.activity.WosValidasiDetailGLActivity;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The unit's month (ServiceWos/ReadDataIBSByPeriodeUnit with the period of the WO's date, ApiService's
 * ReadDataIBSByPeriodeUnit) on the validation screen: the plan WH IBS, plan WH, actual WH and actual HM
 * of the unit, as the GL detail's DetailDashboardCallback shows them. An empty answer changes nothing.
 */
public class SubmitDataCallback implements Callback<ClsDashboardWOS> {
    public final WosValidasiDetailGLActivity activity;

    public SubmitDataCallback(WosValidasiDetailGLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsDashboardWOS> call, Response<ClsDashboardWOS> response) {
        ClsDashboardWOS data = response.body();
        if (!response.isSuccessful() || data == null) return;
        activity.planWhIbsText.setText(data.getPlanwhibs());
        activity.planWhText.setText(data.getPlanwh());
        activity.actWhText.setText(data.getActwh());
        activity.actualHmText.setText(data.getActhm());
    }

    @Override
    public void onFailure(Call<ClsDashboardWOS> call, Throwable t) {
        ViewUtils.logException(t, "");
    }
}
