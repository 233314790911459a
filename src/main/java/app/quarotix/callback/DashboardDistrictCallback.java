/*
 * Retrofit callback that fills the dashboard's district spinner from report results. On a
 * successful, non-empty response it adds district names to the dashboard's shared filteredItems
 * list, skipping names already there. It then wraps that list in a new ArrayAdapter and sets the
 * adapter on districtSpinner. The stored "district" preference decides whether every district is
 * taken or only the one equal to that stored value. Exceptions are logged through
 * ViewUtils.logDebugException, and a failed call does nothing.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexResponseTime;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardDistrictCallback implements Callback<List<ClsReportResultFTW>> {

    private final DashboardIndexResponseTime dashboard;

    public DashboardDistrictCallback(DashboardIndexResponseTime dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsReportResultFTW> searchResult = response.body();
                // An empty result leaves filteredItems and the spinner unchanged.
                if (searchResult.size() > 0) {
                    // This reads the "district" key, as the branch below does.
                    String currentDistrict = dashboard.prefs.getString("district", "").toString();
                    // For "JIEP" every distinct district is kept: results A, B, A added to an
                    // empty list give [A, B].
                    if(currentDistrict.equals("JIEP")){
                        for (ClsReportResultFTW value : searchResult) {
                            if (!dashboard.filteredItems.contains(value.getDistrict()) || dashboard.filteredItems == null) {
                                dashboard.filteredItems.add(value.getDistrict());
                            }
                        }
                    } else {
                        for (ClsReportResultFTW value : searchResult) {
                            if (!dashboard.filteredItems.contains(value.getDistrict()) || dashboard.filteredItems == null) {
                                // Only an entry equal to the stored district passes, so with
                                // preference B the results A, B, B add just one B.
                                if (value.getDistrict().equals(dashboard.prefs.getString("district", "").toString())) {
                                    dashboard.filteredItems.add(value.getDistrict());
                                }
                            }
                        }
                    }

                    // This method adds to filteredItems and never clears it, so entries from
                    // earlier responses stay in the new adapter, which replaces the one in the
                    // shared stringAdapter field.
                    dashboard.stringAdapter = new ArrayAdapter<>(dashboard,R.layout.temp_item_spinner3, dashboard.filteredItems);
                    dashboard.stringAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    dashboard.districtSpinner.setAdapter(dashboard.stringAdapter);
                    String selectedItem = (String) dashboard.districtSpinner.getSelectedItem();
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {
    }
}
