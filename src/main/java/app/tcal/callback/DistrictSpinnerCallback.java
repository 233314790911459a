/*
 * Retrofit callback that turns a list of ClsReportResultFTW records into the choices of two
 * spinners on TcalInputAlatBaru, district and districtStandard. It collects the distinct district
 * values in first-seen order. One shared adapter is bound to both spinners, and the activity's
 * userDistrict is preselected in each. A non-2xx reply leaves both spinners as they were.
 */
package app.tcal.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DistrictSpinnerCallback implements retrofit2.Callback<List<ClsReportResultFTW>> {
    public final TcalInputAlatBaru activity;

    public DistrictSpinnerCallback(TcalInputAlatBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
        if (response.isSuccessful()) {
            List<ClsReportResultFTW> result = response.body();
            try {
                List<String> mArrayList = new ArrayList<>();
                // An empty list leaves both spinners untouched. A null body throws inside the try
                // and is only logged.
                if (result.size() > 0) {
                    for (ClsReportResultFTW districts : result) {
                        // The linear contains check keeps each district once, in first-seen order;
                        // for example, A, B, A, C gives A, B, C.
                        if (!mArrayList.contains(districts.getDistrict())) {
                            mArrayList.add(districts.getDistrict());
                        }
                    }

                    ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.temp_item_spinner3, mArrayList);
                    adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.district.setAdapter(adapter);
                    // indexOf gives the position of userDistrict in the deduplicated list, for
                    // example 1 for B in A, B, C, or -1 when it is absent.
                    activity.district.setSelection(mArrayList.indexOf(activity.userDistrict));
                    activity.districtStandard.setAdapter(adapter);
                    activity.districtStandard.setSelection(mArrayList.indexOf(activity.userDistrict));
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
