/*
 * Fills AddUserActivity.districtSpinner with district codes. A reply with a true status supplies
 * the codes from getListDistrict in the order received. A transport failure, a null body or a
 * false status instead uses every tbl_sap_district row stored through SugarRecord. On each path
 * the shared progress dialog is dismissed first, and a new ArrayAdapter with the
 * simple_spinner_dropdown_item layout replaces the spinner's current adapter.
 */
package app.cysavia.callback;

import android.widget.ArrayAdapter;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.fl_she.activity.AddUserActivity;
import com.calnovik.general.model.ResponseSAP;
import com.calnovik.onepama.table.sap.tbl_sap_district;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictSpinnerCallback implements Callback<ResponseSAP> {

    public final AddUserActivity activity;

    public DistrictSpinnerCallback(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        // Fall back to the locally stored districts
        List<String> dis = new ArrayList<>();
        // With no stored rows the list stays empty, and the spinner gets an adapter with no items
        // rather than keeping its old one.
        for (tbl_sap_district dd : SugarRecord.listAll(tbl_sap_district.class)) {
            dis.add(dd.getDSTRCT_CODE());
        }
        // The adapter's items are the code strings themselves, so the spinner's selected item is a
        // String code.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_dropdown_item, dis);
        activity.districtSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        // A null body uses the local fallback below. On success, only the district codes are
        // shown in server order.
        if (response.body() != null && response.body().isStatus()) {
            List<String> dis = new ArrayList<>();
            // Only getDSTRCT_CODE of each returned record is kept. The other fields are dropped,
            // and nothing is written back to the local table.
            for (tbl_sap_district dd :response.body().getListDistrict()) {
                dis.add(dd.getDSTRCT_CODE());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_dropdown_item, dis);
            activity.districtSpinner.setAdapter(arrayAdapter);
        } else {
            // This repeats the onFailure fallback, so a refused request looks the same as a
            // network error: no alert, only the locally stored codes.
            List<String> dis = new ArrayList<>();
            for (tbl_sap_district dd : SugarRecord.listAll(tbl_sap_district.class)) {
                dis.add(dd.getDSTRCT_CODE());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_dropdown_item, dis);
            activity.districtSpinner.setAdapter(arrayAdapter);
        }
    }
}
