/*
 * Retrofit callback that loads period values into the dashboard's shift spinner and then starts a
 * list reload. On a successful, non-empty response it adds each period not already in itemKeys. It
 * then wraps itemKeys in a new ArrayAdapter on shiftSpinner and calls GetList with two empty
 * strings. Exceptions are logged through ViewUtils.logDebugException, and a failed call does
 * nothing.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexResponseTime;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardPeriodCallback implements Callback<List<ClsDashboardRedoFilterPeriod>> {

    private final DashboardIndexResponseTime dashboard;

    public DashboardPeriodCallback(DashboardIndexResponseTime dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterPeriod>> call, Response<List<ClsDashboardRedoFilterPeriod>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsDashboardRedoFilterPeriod> searchResult = response.body();
                if (searchResult.size() > 0) {
                    // Duplicates are checked against everything already in itemKeys, including
                    // entries from earlier responses, because the list is added to and not
                    // cleared.
                    for (ClsDashboardRedoFilterPeriod value : searchResult) {
                        if (!dashboard.itemKeys.contains(value.getPeriode()) || dashboard.itemKeys == null) {
                            dashboard.itemKeys.add(value.getPeriode());
                        }
                    }

                    dashboard.stringAdapter = new ArrayAdapter<>(dashboard,R.layout.temp_item_spinner3, dashboard.itemKeys);
                    dashboard.stringAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    dashboard.shiftSpinner.setAdapter(dashboard.stringAdapter);
                    // GetList runs only when the response had items, and only after shiftSpinner
                    // has its new adapter.
                    dashboard.GetList("", "");
                    String selectedItem = (String) dashboard.shiftSpinner.getSelectedItem();
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterPeriod>> call, Throwable t) {
    }
}
