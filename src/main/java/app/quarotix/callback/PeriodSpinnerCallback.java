/*
 * Retrofit callback that fills the sensitivity dashboard's period spinner and starts the first
 * list load. Periods from the response that are not yet in the activity's dataF are appended and
 * bound to spn_shift through a new adapter. After that, GetList("", "") is called. Empty bodies,
 * failures and exceptions do neither step.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivity;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeriodSpinnerCallback implements Callback<List<ClsDashboardRedoFilterPeriod>> {
    public final DashboardIndexSensitivity sensitivity;

    public PeriodSpinnerCallback(DashboardIndexSensitivity sensitivity) {
        this.sensitivity = sensitivity;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterPeriod>> call, final Response<List<ClsDashboardRedoFilterPeriod>> response) {
        if (response.isSuccessful()) {
            List<ClsDashboardRedoFilterPeriod> data_filter = response.body();
            try {
                if (data_filter.size() > 0) {
                    for (ClsDashboardRedoFilterPeriod data : data_filter) {
                        // dataF lives on the activity and is not cleared here, so the contains
                        // check keeps repeated responses from duplicating periods.
                        if (!sensitivity.dataF.contains(data.getPeriode()) || sensitivity.dataF == null) {
                            sensitivity.dataF.add(data.getPeriode());
                        }
                    }
                    sensitivity.Adapter = new ArrayAdapter<>(sensitivity, R.layout.temp_item_spinner3, sensitivity.dataF);
                    sensitivity.Adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    sensitivity.spn_shift.setAdapter(sensitivity.Adapter);
                    // Runs only after the spinner has its adapter, and only when at least one
                    // period arrived.
                    sensitivity.GetList("", "");
                    String text = (String) sensitivity.spn_shift.getSelectedItem();
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterPeriod>> call, Throwable t) {

    }
}
