/*
 * Second step of the dashboard filter chain. It adds each new period name from the reply to the
 * screen's period list and binds that list to the period spinner. It then loads the dashboard data
 * through loadWosData. An unsuccessful or empty reply stops here without loading any data.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.activity.DashboardWos;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardWosPeriodCallback implements Callback<List<ClsDashboardRedoFilterPeriod>> {
    public final DashboardWos wos;

    public DashboardWosPeriodCallback(DashboardWos wos) {
        this.wos = wos;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterPeriod>> call, Response<List<ClsDashboardRedoFilterPeriod>> response) {
        if (!response.isSuccessful()){
            return;
        }

        List<ClsDashboardRedoFilterPeriod> data = response.body();

        try {
            if (data.size() > 0){
                for (ClsDashboardRedoFilterPeriod item: data){
                    // A period already in the list is skipped, so there is one entry per period
                    // across repeated calls.
                    if (!(wos.periodNames.contains(item.getPeriode()) && wos.periodNames != null)){
                        wos.periodNames.add(item.getPeriode());
                    }
                }

                // This replaces the district adapter held in the shared statusAdapter field. The
                // period spinner receives this new adapter.
                wos.statusAdapter = new ArrayAdapter<>(wos, R.layout.temp_item_spinner3, wos.periodNames);
                wos.statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                wos.spn_period.setAdapter(wos.statusAdapter);
                DashboardWos.loadWosData(wos);
            }
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterPeriod>> call, Throwable t) {

    }
}
