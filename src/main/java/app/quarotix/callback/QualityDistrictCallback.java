/*
 * Fills the quality-time dashboard's district spinner from the district list the server returns.
 * Districts are appended to the screen's shared monthLabelList without duplicates. When the stored
 * district is "JIEP", every returned district is taken; otherwise only entries equal to the stored
 * district are kept. A fresh ArrayAdapter over that list is then set on the spinner, and only
 * after that is kirimSpinnerDistrict called.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.DashboardQualityTime2;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QualityDistrictCallback implements Callback<List<ClsReportResultFTW>> {

    public final DashboardQualityTime2 qualityTime;

    public QualityDistrictCallback(DashboardQualityTime2 qualityTime) {
        this.qualityTime = qualityTime;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
        if(response.isSuccessful()){
            List<ClsReportResultFTW> responseDistrictCode = response.body();
            try {
                // A null body throws here and goes to the catch. An empty list skips both the
                // spinner setup and the kirimSpinnerDistrict call.
                if (responseDistrictCode.size() > 0) {
                    // Reads the key "district", as the filter below does.
                    if(qualityTime.prefs.getString("district", "").toString().equals("JIEP")) {
                        for (ClsReportResultFTW s : responseDistrictCode) {
                            if (qualityTime.monthLabelList.contains(s.getDistrict()) && qualityTime.monthLabelList != null) {
                                //NO add same item.
                            } else {
                                qualityTime.monthLabelList.add(s.getDistrict());
                            }


                        }
                    }else {
                        for (ClsReportResultFTW s : responseDistrictCode) {
                            if (qualityTime.monthLabelList.contains(s.getDistrict()) && qualityTime.monthLabelList != null) {
                                //NO add same item.
                            } else if (s.getDistrict().equals(qualityTime.prefs.getString("district", "").toString())) {
                                qualityTime.monthLabelList.add(s.getDistrict());
                            }


                        }
                    }
                    // ArrayAdapter wraps monthLabelList itself, so later changes to the list reach
                    // the spinner once the adapter is notified.
                    qualityTime.districtAdapter = new ArrayAdapter<String>(qualityTime, R.layout.temp_item_spinner3, qualityTime.monthLabelList);

                    qualityTime.districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                    qualityTime.districtSpinner.setAdapter(qualityTime.districtAdapter);

                    qualityTime.kirimSpinnerDistrict();
                }
            }
            catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * Transport failures are ignored; the spinner keeps its previous adapter.
     */
    @Override
    public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {

    }
}
