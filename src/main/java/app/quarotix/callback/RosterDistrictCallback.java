/*
 * Retrofit callback that fills the roster screen's district spinner from report results. On a
 * successful, non-empty response it adds district names to the activity's itemList, skipping names
 * already there. It then wraps that list in a new ArrayAdapter stored in spinnerAdapter and sets
 * it on districtSpinner. The "district" value in the activity's preferences decides whether every
 * district is taken or only the matching one. Exceptions are logged through
 * ViewUtils.logDebugException, and a failed call does nothing.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerTanggal;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RosterDistrictCallback implements Callback<List<ClsReportResultFTW>> {

    private final FormRosterPerTanggal rosterActivity;

    public RosterDistrictCallback(FormRosterPerTanggal rosterActivity) {
        this.rosterActivity = rosterActivity;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsReportResultFTW> searchResult = response.body();
                // An empty result leaves itemList and the spinner as they were.
                if (searchResult.size() > 0) {
                    // The key "district" decides the JIEP case and supplies the district to match.
                    String currentDistrict = rosterActivity.sp.getString("district", "").toString();
                    // With "JIEP" stored, all distinct districts are added: results A, B, A added
                    // to an empty list give [A, B].
                    if(currentDistrict.equals("JIEP")){
                        for (ClsReportResultFTW value : searchResult) {
                            if (!rosterActivity.itemList.contains(value.getDistrict()) || rosterActivity.itemList == null) {
                                rosterActivity.itemList.add(value.getDistrict());
                            }
                        }
                    } else {
                        for (ClsReportResultFTW value : searchResult) {
                            if (!rosterActivity.itemList.contains(value.getDistrict()) || rosterActivity.itemList == null) {
                                // Only an entry equal to the stored district is added, so
                                // preference B with results A, B, B adds just one B.
                                if (value.getDistrict().equals(rosterActivity.sp.getString("district", "").toString())) {
                                    rosterActivity.itemList.add(value.getDistrict());
                                }
                            }
                        }
                    }

                    // This method never clears itemList, so districts from earlier responses
                    // remain in the rebuilt adapter.
                    rosterActivity.spinnerAdapter = new ArrayAdapter<>(rosterActivity,R.layout.temp_item_spinner3, rosterActivity.itemList);
                    rosterActivity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    rosterActivity.districtSpinner.setAdapter(rosterActivity.spinnerAdapter);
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
