package app.valsara.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.valsara.activity.ValsaRa;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//callback untuk mendapatkan nilai var spinner dari server
public class DistrictCallback implements Callback<List<ClsReportResultFTW>> {

    public final ValsaRa dashboard;//memuat class dashboard ph

    public DistrictCallback(ValsaRa dashboard) {
        this.dashboard = dashboard;
    }
//method yang memberikan respon ketika pengiriman berhasil
    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {

        if (response.isSuccessful()) {

            List<ClsReportResultFTW> items = response.body();

            try {
                //list district unik dari ClsReportResultFTW yang akan dimuat ke spinner
                List<String> usernameList = new ArrayList<>();
                // An empty list leaves the spinner and its previous adapter untouched. A null body
                // throws here and is logged.
                if(items.size() > 0) {
                    for (ClsReportResultFTW stck : items) {
                        // contains() on a list makes deduplication quadratic, but it keeps the
                        // server order, which a set would not guarantee.
                        if (!usernameList.contains(stck.getDistrict())) {
                            usernameList.add(stck.getDistrict());
                        }
                    }


                    // The adapter is stored on the dashboard so other code can read the current
                    // district list.
                    dashboard.districtAdapter = new ArrayAdapter<String>(dashboard, R.layout.temp_item_spinner3, usernameList);
                    dashboard.districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    dashboard.districtSpinner.setAdapter(dashboard.districtAdapter);
                }




            } catch (Exception ex) {
                ViewUtils.logDebugException(ex, "error");

            }
        }
    }
//untuk memberikan respon jika api server gagal melakukan pengiriman
    @Override
    public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {

    }
}
