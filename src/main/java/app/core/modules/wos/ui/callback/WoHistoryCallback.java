package app.core.modules.wos.ui.callback;

import com.calnovik.general.mtbu.wos.activity.WosValidasiClosingWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The unit's WOs of the WO's day (ServiceWos/ReadPlanWhdtd, ApiService's getPlannedWhdtd, asked with the
 * date and unit the closing screen WosValidasiClosingWOActivity shows): their estimated WH summed into the
 * WH DTD field, as the GL detail's ProgressSumCallback does; an estimate that is no whole number leaves the
 * field as it was.
 */
public class WoHistoryCallback implements Callback<List<ClsWosListProgg>> {
    public final WosValidasiClosingWOActivity activity;

    public WoHistoryCallback(WosValidasiClosingWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosListProgg>> call, Response<List<ClsWosListProgg>> response) {
        if (!response.isSuccessful() || response.body() == null) return;
        try {
            Integer total = 0;
            for (ClsWosListProgg wo : response.body()) {
                total = total + Integer.parseInt(wo.getEstwh());
            }
            activity.whDtdView.setText(total.toString());
        } catch (Exception e) {
            // an estimate that is no number leaves the field as it was
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosListProgg>> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
