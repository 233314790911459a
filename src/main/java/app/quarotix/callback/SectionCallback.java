/*
 * Retrofit callback that fills the lead-time dashboard's unitSpinner with section names and then
 * asks the dashboard to reload through GetList("",""). Sections are appended to the activity's
 * itemNames list when absent, so repeated responses accumulate without duplicates. The shared
 * stringAdapter field is overwritten with this new adapter.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexLeadTime;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterSection;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SectionCallback implements Callback<List<ClsDashboardRedoFilterSection>> {

    public final DashboardIndexLeadTime leadTime;

    public SectionCallback(DashboardIndexLeadTime leadTime) {
        this.leadTime = leadTime;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterSection>> call, Response<List<ClsDashboardRedoFilterSection>> response) {

        if (response.isSuccessful()) {

            List<ClsDashboardRedoFilterSection> items = response.body();

            try {

                if(items.size() > 0) {

                    // Example: sections S1, S2, S1 add S1 and S2 once each, after any names
                    // already present.
                    for (ClsDashboardRedoFilterSection stck : items) {
                        if(!leadTime.itemNames.contains(stck.getSect()) || leadTime.itemNames == null){
                            leadTime.itemNames.add(stck.getSect());
                        }

                    }

                    leadTime.stringAdapter = new ArrayAdapter<String>(leadTime, R.layout.temp_item_spinner3, leadTime.itemNames);
                    leadTime.stringAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    leadTime.unitSpinner.setAdapter(leadTime.stringAdapter);
                    // GetList follows setAdapter and runs only when the section list is non-empty.
                    leadTime.GetList("","");
                    String value = (String) leadTime.unitSpinner.getSelectedItem();

                }




            } catch (Exception ex) {
                ViewUtils.logDebugException(ex, "error");

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterSection>> call, Throwable t) {

    }
}
