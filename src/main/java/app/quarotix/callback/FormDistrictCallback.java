/*
 * Fills the district spinner of the job form from a district reply. The district saved in
 * preferences selects the names: "JIEP" keeps every district in the reply and any other value
 * keeps only the one equal to it. Names already in the form's list are not added again. Unlike the
 * dashboard district callback, nothing further is requested once the spinner is bound.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.activity.FormJobOfMechanicToday;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormDistrictCallback implements Callback<List<ClsReportResultFTW>> {
    public final FormJobOfMechanicToday form;

    public FormDistrictCallback(FormJobOfMechanicToday form){
        this.form = form;
    }
    @Override
    public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
        if (response.isSuccessful()){
            List<ClsReportResultFTW> body = response.body();

            try {
                if (body.size() > 0){
                    // The saved district is read from preferences on each pass, and the comparison
                    // is exact and case-sensitive.
                    if (form.preferences.getString("district","").toString().equals("JIEP")){
                        for (ClsReportResultFTW item: body ){
                            if (!(form.districtList.contains(item.getDistrict()) && form.districtList != null)){
                                form.districtList.add(item.getDistrict());
                            }
                        }
                    }
                    else
                    {
                        for (ClsReportResultFTW item: body ){
                            if (!(form.districtList.contains(item.getDistrict()) && form.districtList != null)){
                                // Example: with "X" saved and reply districts X, Y, X, the list
                                // ends up as [X].
                                if (item.getDistrict().equals(form.preferences.getString("district","").toString())){
                                    form.districtList.add(item.getDistrict());
                                }

                            }
                        }
                    }

                    // A new adapter over the shared, growing list is built and bound each time, so
                    // the spinner shows every district collected so far.
                    form.districtAdapter = new
                            ArrayAdapter<>(form, R.layout.temp_item_spinner3, form.districtList);
                    form.districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    form.districtSpinner.setAdapter(form.districtAdapter);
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
