package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivity;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the district spinner on the sensitivity dashboard, following the same rules as the
 * response-time one.
 */
public class SensitivityDistrictCallback implements Callback<List<ClsReportResultFTW>> {

    private final DashboardIndexSensitivity sensitivity;

    public SensitivityDistrictCallback(DashboardIndexSensitivity sensitivity) {
        this.sensitivity = sensitivity;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsReportResultFTW> searchResult = response.body();
                if (searchResult.size() > 0) {
                    // "distrct" is checked for JIEP, while the match below uses "district".
                    // Changing either key changes who sees which district.
                    String currentDistrict = sensitivity.prefs.getString("distrct", "").toString();
                    // JIEP lists every district returned. Everyone else sees only their stored
                    // district.
                    if(currentDistrict.equals("JIEP")){
                        for (ClsReportResultFTW value : searchResult) {
                            // searchResults is never cleared here, so contains is what keeps
                            // districts unique over repeated calls.
                            if (!sensitivity.searchResults.contains(value.getDistrict()) || sensitivity.searchResults == null) {
                                sensitivity.searchResults.add(value.getDistrict());
                            }
                        }
                    } else {
                        for (ClsReportResultFTW value : searchResult) {
                            if (!sensitivity.searchResults.contains(value.getDistrict()) || sensitivity.searchResults == null) {
                                if (value.getDistrict().equals(sensitivity.prefs.getString("district", "").toString())) {
                                    sensitivity.searchResults.add(value.getDistrict());
                                }
                            }
                        }
                    }
                    // Replaces spinnerAdapter, which the sensitivity section callback also sets.
                    sensitivity.spinnerAdapter = new ArrayAdapter<>(sensitivity,R.layout.temp_item_spinner3, sensitivity.searchResults);
                    sensitivity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    sensitivity.districtSpinner.setAdapter(sensitivity.spinnerAdapter);
                    String selectedItem = (String) sensitivity.districtSpinner.getSelectedItem();
                }
            } catch (Exception e) {
                // A null body or a missing district only gets logged.
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {
    }
}
