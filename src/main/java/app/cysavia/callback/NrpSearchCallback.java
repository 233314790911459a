/*
 * Turns an employee search reply into suggestions for etPicDept on PengisianInspeksiActivity. Each
 * employee becomes an "NRP - NAME" entry in verificationItems, and a new adapter over that list is
 * stored in spinnerAdapter and set on etPicDept. A failed call, or a reply without a body or list,
 * leaves the current suggestions as they are and shows nothing.
 */
package app.cysavia.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.fl_she.activity.PengisianInspeksiActivity;
import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.general.model.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NrpSearchCallback implements Callback<ResponseData> {
    public final PengisianInspeksiActivity activity;

    public NrpSearchCallback(PengisianInspeksiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        // An empty list still passes this check, which clears the suggestions.
        if(response.body()!=null && response.body().getListEmployee()!=null){
            activity.verificationItems.clear();
            for(ClsFlProfile p : response.body().getListEmployee()){
                activity.verificationItems.add(p.getNRP()+" - "+p.getNAME());
            }
            activity.spinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, activity.verificationItems);
            activity.etPicDept.setAdapter(activity.spinnerAdapter);
            // The dropdown opens only while the field has focus, so a reply that arrives after the
            // user has moved on does not pop up a list.
            if(activity.etPicDept.hasFocus()){
                activity.etPicDept.showDropDown();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {

    }
}
