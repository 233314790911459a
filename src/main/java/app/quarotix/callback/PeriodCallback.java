/*
 * Retrofit callback that fills the lead-time dashboard's shiftSpinner with period values and then
 * asks the dashboard to reload through GetList("",""). Periods are appended to the activity's
 * itemKeys list when absent, so repeated responses accumulate without duplicates. The shared
 * stringAdapter field is overwritten with the new adapter.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexLeadTime;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeriodCallback implements Callback<List<ClsDashboardRedoFilterPeriod>> {

    public final DashboardIndexLeadTime leadTime;

    public PeriodCallback(DashboardIndexLeadTime leadTime) {
        this.leadTime = leadTime;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterPeriod>> call, Response<List<ClsDashboardRedoFilterPeriod>> response) {

        if (response.isSuccessful()) {

            List<ClsDashboardRedoFilterPeriod> items = response.body();

            try {

                if(items.size() > 0) {

                    // Example: periods P1, P2, P1 add P1 and P2 once each, after whatever itemKeys
                    // already held.
                    for (ClsDashboardRedoFilterPeriod stck : items) {
                        if(!leadTime.itemKeys.contains(stck.getPeriode()) || leadTime.itemKeys == null){
                            leadTime.itemKeys.add(stck.getPeriode());
                        }

                    }

                    leadTime.stringAdapter = new ArrayAdapter<String>(leadTime, R.layout.temp_item_spinner3, leadTime.itemKeys);
                    leadTime.stringAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    leadTime.shiftSpinner.setAdapter(leadTime.stringAdapter);
                    // GetList runs only after the spinner has its adapter, and only when at least
                    // one period came back.
                    leadTime.GetList("","");
                    String value = (String) leadTime.shiftSpinner.getSelectedItem();

                }




            } catch (Exception ex) {
                ViewUtils.logDebugException(ex, "error");

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterPeriod>> call, Throwable t) {

    }
}
