/*
 * First step of the dashboard filter setup. It fills the district spinner from the reply, then
 * requests the period list, whose callback loads the dashboard data, so districts, periods and
 * data arrive in that order. The district saved in preferences decides which names are kept:
 * "JIEP" keeps every district and any other value keeps only the equal one.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.DashboardWos;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardWosDistrictCallback implements Callback<List<ClsReportResultFTW>> {
    public final DashboardWos wos;

    public DashboardWosDistrictCallback(DashboardWos wos){
        this.wos = wos;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
        // Without a successful reply the period request is never made, so the chain stops here.
        if (!response.isSuccessful()){
            return;
        }

        List<ClsReportResultFTW> body = response.body();

        try {
            if (body.size() > 0){
                if (wos.prefs.getString("district","").toString().equals("JIEP")){
                    for (ClsReportResultFTW item: body ){
                        // Names already in the list are skipped, so repeated replies or duplicate
                        // rows never add a district twice.
                        if (!(wos.districtNames.contains(item.getDistrict()) && wos.districtNames != null)){
                            wos.districtNames.add(item.getDistrict());
                        }
                    }
                }
                else
                {
                    for (ClsReportResultFTW item: body ){
                        if (!(wos.districtNames.contains(item.getDistrict()) && wos.districtNames != null)){
                            // Exact, case-sensitive match. With "D1" saved, a reply of D1, D2, D1
                            // leaves a single D1.
                            if (item.getDistrict().equals(wos.prefs.getString("district","").toString())){
                                wos.districtNames.add(item.getDistrict());
                            }

                        }
                    }
                }

                // Stored in the screen's shared statusAdapter field, which the period callback
                // later overwrites with its own adapter. The district spinner keeps its own
                // reference.
                wos.statusAdapter = new ArrayAdapter<>(wos, R.layout.temp_item_spinner3, wos.districtNames);
                wos.statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                wos.spn_district.setAdapter(wos.statusAdapter);
                // The period request carries the token saved in preferences, and its callback
                // continues the chain.
                ApiContainer.createAuthService().getQuarotixPeriodSpinner(wos.prefs.getString("token", "")).enqueue(new DashboardWosPeriodCallback(wos));
            }
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {

    }
}
