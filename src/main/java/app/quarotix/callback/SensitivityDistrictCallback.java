/*
 * Retrofit callback that fills the sensitivity dashboard's district spinner from report results.
 * On a successful, non-empty response it adds district names to dataD, skipping names already
 * present. It then wraps dataD in a new ArrayAdapter held in the shared Adapter field and sets it
 * on spn_district. The "district" value in mPref decides whether every district is taken or only
 * the matching one. Exceptions are logged through ViewUtils.logDebugException, and a failed call
 * does nothing.
 */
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
                // An empty result leaves dataD and the spinner unchanged.
                if (searchResult.size() > 0) {
                    // "district" is checked for JIEP, as the match below does.
                    String currentDistrict = sensitivity.mPref.getString("district", "").toString();
                    // For "JIEP" all distinct districts are kept: results A, B, A added to an
                    // empty list give [A, B].
                    if(currentDistrict.equals("JIEP")){
                        for (ClsReportResultFTW value : searchResult) {
                            if (!sensitivity.dataD.contains(value.getDistrict()) || sensitivity.dataD == null) {
                                sensitivity.dataD.add(value.getDistrict());
                            }
                        }
                    } else {
                        for (ClsReportResultFTW value : searchResult) {
                            if (!sensitivity.dataD.contains(value.getDistrict()) || sensitivity.dataD == null) {
                                // Only the district equal to the stored value is added, so
                                // preference B with results A, B, B adds one B.
                                if (value.getDistrict().equals(sensitivity.mPref.getString("district", "").toString())) {
                                    sensitivity.dataD.add(value.getDistrict());
                                }
                            }
                        }
                    }
                    // dataD is added to and not cleared here, and Adapter is the same field
                    // SensitivitySectionCallback overwrites.
                    sensitivity.Adapter = new ArrayAdapter<>(sensitivity,R.layout.temp_item_spinner3, sensitivity.dataD);
                    sensitivity.Adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    sensitivity.spn_district.setAdapter(sensitivity.Adapter);
                    String selectedItem = (String) sensitivity.spn_district.getSelectedItem();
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
