/*
 * Fills the sensitivity summary screen's shift spinner with the periods the server returns, then
 * loads the summary data. Periods are appended to the screen's dataF list without duplicates. A
 * new adapter over dataF is stored in the screen's Adapter field and set on spn_shift, and only
 * then is the static DashboardIndexSensitivitySummary.loadData called with the screen.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivitySummary;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SensitivityPeriodCallback implements Callback<List<ClsDashboardRedoFilterPeriod>> {

    public final DashboardIndexSensitivitySummary summary;

    public SensitivityPeriodCallback(DashboardIndexSensitivitySummary summary) {
        this.summary = summary;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterPeriod>> call, Response<List<ClsDashboardRedoFilterPeriod>> response) {
        if (response.isSuccessful()){
            List<ClsDashboardRedoFilterPeriod> returnlist= response.body();

            try {
                // A null body throws and is logged below. An empty list skips both the spinner
                // update and loadData.
                if(returnlist.size()>0)
                {


                    for(ClsDashboardRedoFilterPeriod s :returnlist ) {

                        if (summary.dataF.contains(s.getPeriode()) && summary.dataF != null) {
                            //NO add same item.
                        } else {
                            // Example: periods P1, P2, P1, with dataF empty, give dataF = P1, P2
                            // in server order.
                            summary.dataF.add(s.getPeriode());
                        }


                    }

                    summary.Adapter = new ArrayAdapter<String>(summary, R.layout.temp_item_spinner3, summary.dataF);

                    summary.Adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    summary.spn_shift.setAdapter(summary.Adapter);

                    DashboardIndexSensitivitySummary.loadData(summary);
                    String unitcode = (String) summary.spn_shift.getSelectedItem();


                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * Transport failures are ignored, and nothing is loaded.
     */
    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterPeriod>> call, Throwable t) {
    }
}
