/*
 * Retrofit callback that loads district names into the lead-time dashboard's districtSpinner. On a
 * successful response it appends each district not already in the activity's filteredItems. It
 * adds all of them when the "district" preference is JIEP, and otherwise only the one equal to
 * that preference. It then binds a new ArrayAdapter over that same list. filteredItems is appended
 * to and never cleared here, so repeated responses keep earlier entries without duplicating them,
 * and exceptions such as a null body are logged through ViewUtils.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexLeadTime;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadTimeDistrictCallback implements Callback<List<ClsReportResultFTW>> {

    public final DashboardIndexLeadTime leadTime;

    public LeadTimeDistrictCallback(DashboardIndexLeadTime leadTime) {
        this.leadTime = leadTime;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {

        if (response.isSuccessful()) {

            List<ClsReportResultFTW> items = response.body();

            try {

                // An empty list skips the adapter rebuild, so the spinner keeps what it showed
                // before.
                if(items.size() > 0) {

                    // This check reads the key "district", as the filter below does.
                    // Only a "district" value of JIEP shows every district.
                    if(leadTime.prefs.getString("district","").toString().equals("JIEP")){
                        for (ClsReportResultFTW stck : items) {
                            if(!leadTime.filteredItems.contains(stck.getDistrict()) || leadTime.filteredItems == null){
                                leadTime.filteredItems.add(stck.getDistrict());
                            }

                        }
                    }else{
                        // Example: preference "D2" and districts D1, D2, D2 add one entry, D2; D1
                        // fails the match and the second D2 is already present.
                        for (ClsReportResultFTW stck : items) {
                            if(!leadTime.filteredItems.contains(stck.getDistrict()) || leadTime.filteredItems == null){
                                if(stck.getDistrict().equals(leadTime.prefs.getString("district","").toString())){
                                    leadTime.filteredItems.add(stck.getDistrict());

                                }
                            }

                        }
                    }



                    // The adapter wraps the shared filteredItems list, and stringAdapter is the
                    // same field PeriodCallback and SectionCallback assign, so it holds whichever
                    // adapter was built last.
                    leadTime.stringAdapter = new ArrayAdapter<String>(leadTime, R.layout.temp_item_spinner3, leadTime.filteredItems);
                    leadTime.stringAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    leadTime.districtSpinner.setAdapter(leadTime.stringAdapter);
                    String value = (String) leadTime.districtSpinner.getSelectedItem();

                }




            } catch (Exception ex) {
                ViewUtils.logDebugException(ex, "error");

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {

    }
}
