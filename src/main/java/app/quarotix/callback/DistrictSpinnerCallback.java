/*
 * Retrofit callback that fills the summary screen's district spinner from a list of report
 * results. On success it appends each district not yet in the activity's shared dataD list,
 * filtered by the stored district preference. It then builds a new adapter over dataD, stores it
 * in the shared summary.Adapter field and binds it to spn_district. Failures and empty lists leave
 * the spinner untouched, and exceptions are only logged.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivitySummary;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictSpinnerCallback implements Callback<List<ClsReportResultFTW>> {
    public final DashboardIndexSensitivitySummary summary;

    public DistrictSpinnerCallback(DashboardIndexSensitivitySummary summary) {
        this.summary = summary;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, final Response<List<ClsReportResultFTW>> response) {
        if (response.isSuccessful()) {
            List<ClsReportResultFTW> data_filter = response.body();
            try {
                // An empty body leaves dataD and the spinner as they were; a null body throws
                // inside the try and is only logged.
                if (data_filter.size() > 0) {
                    // This reads the key "district", as the filter below does. It defaults
                    // to "", so a missing key means the non-JIEP branch is taken.
                    String quarotix_from = summary.mPref.getString("district", "").toString();
                    // "JIEP" lists every district; otherwise only the user's own district
                    if (quarotix_from.toString().equals("JIEP")) {
                        for (ClsReportResultFTW data : data_filter) {
                            // dataD belongs to the activity and is not cleared here, so the
                            // contains check is what stops repeated responses from listing a
                            // district twice.
                            if (!summary.dataD.contains(data.getDistrict()) || summary.dataD == null) {
                                summary.dataD.add(data.getDistrict());
                            }
                        }
                    } else {
                        for (ClsReportResultFTW data : data_filter) {
                            // Example: with the preference "D1" and results D1, D2, D1, only one
                            // "D1" is added. A record with a null district throws on equals, which
                            // ends the loop and skips the adapter rebuild.
                            if ((!summary.dataD.contains(data.getDistrict()) || summary.dataD == null) && data.getDistrict().equals(summary.mPref.getString("district", "").toString())) {
                                summary.dataD.add(data.getDistrict());
                            }
                        }
                    }

                    // summary.Adapter is a shared field that SectionSpinnerCallback also
                    // overwrites, so it holds whichever spinner adapter was built last.
                    summary.Adapter = new ArrayAdapter<>(summary, R.layout.temp_item_spinner3, summary.dataD);
                    summary.Adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    summary.spn_district.setAdapter(summary.Adapter);

                    String text = (String) summary.spn_district.getSelectedItem();
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {

    }
}
