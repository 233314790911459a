/*
 * Fills the redo dashboard's district spinner from the district list the server returns. Districts
 * go into the screen's allItems list without duplicates. When the stored district is "JIEP", every
 * returned district is added; otherwise only entries equal to the stored district are added. A new
 * ArrayAdapter over allItems is then stored in the shared unitArrayAdapter field and set on
 * districtSpinner.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.DashboardRedo;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedoDistrictCallback implements Callback<List<ClsReportResultFTW>> {

    public final DashboardRedo redo;

    public RedoDistrictCallback(DashboardRedo redo) {
        this.redo = redo;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
        if (response.isSuccessful()){
            List<ClsReportResultFTW> returnlist= response.body();

            try {
                // A null body throws here and is logged by the catch. An empty list leaves the
                // spinner unchanged.
                if(returnlist.size()>0)
                {
                    // Reads the key "district", as the filter below does.
                    if(redo.prefs.getString("district", "").toString().equals("JIEP")) {
                        for (ClsReportResultFTW s : returnlist) {

                            if (redo.allItems.contains(s.getDistrict()) && redo.allItems != null) {
                                //NO add same item.
                            } else {

                                redo.allItems.add(s.getDistrict());

                            }


                        }
                    }else {
                        for (ClsReportResultFTW s : returnlist) {

                            if (redo.allItems.contains(s.getDistrict()) && redo.allItems != null) {
                                //NO add same item.
                            } else if(s.getDistrict().equals(redo.prefs.getString("district", "").toString())){

                                redo.allItems.add(s.getDistrict());

                            }


                        }
                    }

                    // unitArrayAdapter is shared with the period and section callbacks, so the
                    // field ends up holding whichever adapter was built last.
                    redo.unitArrayAdapter = new ArrayAdapter<String>(redo, R.layout.temp_item_spinner3, redo.allItems);

                    redo.unitArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    redo.districtSpinner.setAdapter(redo.unitArrayAdapter);
                    String unitcode = (String) redo.districtSpinner.getSelectedItem();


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
