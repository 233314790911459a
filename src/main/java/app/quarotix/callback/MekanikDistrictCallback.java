/*
 * Retrofit callback that fills the roster form's districtSpinner with district names. Each
 * district from a successful response is appended to the form's shared itemList if absent. It
 * appends every one when the "district" preference in sp is JIEP, and otherwise only the one
 * matching that preference. A new ArrayAdapter over itemList is then stored in
 * mekanikSpinnerAdapter and set on districtSpinner, and errors such as a null body are logged
 * through ViewUtils.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MekanikDistrictCallback implements Callback<List<ClsReportResultFTW>> {

    public final FormRosterPerMekanik mekanik;

    public MekanikDistrictCallback(FormRosterPerMekanik mekanik) {
        this.mekanik = mekanik;
    }

    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {

        if (response.isSuccessful()) {

            List<ClsReportResultFTW> items = response.body();

            try {

                // With no items the adapter is not rebuilt and the spinner keeps its previous
                // contents.
                if(items.size() > 0) {

                    // This check uses the "district" key, as the filter does; a
                    // "district" value of JIEP lists every district.
                    if(mekanik.sp.getString("district","").toString().equals("JIEP")){
                        for (ClsReportResultFTW stck : items) {
                            if(!mekanik.itemList.contains(stck.getDistrict()) || mekanik.itemList == null){
                                mekanik.itemList.add(stck.getDistrict());
                            }

                        }
                    }else{
                        // Example: preference "D1" with districts D1, D3, D1 adds only D1, once;
                        // D3 fails the match and the second D1 is already listed.
                        for (ClsReportResultFTW stck : items) {
                            if(!mekanik.itemList.contains(stck.getDistrict()) || mekanik.itemList == null){
                                if(stck.getDistrict().equals(mekanik.sp.getString("district","").toString())){
                                    mekanik.itemList.add(stck.getDistrict());

                                }
                            }

                        }
                    }



                    // The field named mekanikSpinnerAdapter ends up on districtSpinner, while
                    // NrpCallback puts districtSpinnerAdapter on mekanikSpinner.
                    mekanik.mekanikSpinnerAdapter = new ArrayAdapter<String>(mekanik, R.layout.temp_item_spinner3, mekanik.itemList);
                    mekanik.mekanikSpinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    mekanik.districtSpinner.setAdapter(mekanik.mekanikSpinnerAdapter);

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
