package app.wos.callback;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.activity.WosDetailActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The unit's WOs of the day (ServiceWos/ReadPlanWhdtd) for WosDetailActivity, written from that screen and its sister's
 * ProgressSumCallback (WosDetailGLActivity): their estimated WH summed into the WH DTD field. A row whose estwh is no
 * whole number stops the sum and leaves the field as it was.
 */
public class PlannedWhdtdCallback implements Callback<List<ClsWosListProgg>> {
    public final WosDetailActivity activity;

    public PlannedWhdtdCallback(WosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosListProgg>> call, Response<List<ClsWosListProgg>> response) {
        if (!response.isSuccessful() || response.body() == null) return;
        try {
            int total = 0;
            for (ClsWosListProgg wo : response.body()) total += Integer.parseInt(wo.getEstwh());
            activity.whDtdEditText.setText(String.valueOf(total));
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosListProgg>> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
