/*
 * Fills the suggestions of SAPSetting's picApprovalInput from an employee search reply. One "NRP -
 * NAME" entry per employee goes into districtItems, and a new ArrayAdapter is bound over that
 * list. The dropdown opens only while the field has focus.
 */
package app.sap.callback;

import android.widget.ArrayAdapter;

import com.calnovik.sap.activity.SAPSetting;
import com.calnovik.sap.models.ClsUserSettingSAP;
import com.calnovik.sap.models.ResponseSAP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeSearchCallbackTrans implements Callback<ResponseSAP> {
    public final SAPSetting activity;

    public EmployeeSearchCallbackTrans(SAPSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        // A null response.body(), a null employee list or onFailure leaves the previous suggestions
        // untouched.
        if(response.body() != null && response.body().getListEmployee() != null) {
            // Cleared before refilling so a new search replaces the old suggestions; an empty
            // employee list leaves none.
            activity.districtItems.clear();
            for (ClsUserSettingSAP user : response.body().getListEmployee()) {
                activity.districtItems.add(user.getNRP() + " - " +user.getNAME());
            }

            //Set Adapter
            activity.picApprovalAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, activity.districtItems);
            // A fresh adapter is set on every reply; in each entry the NRP comes before " - ".
            activity.picApprovalInput.setAdapter(activity.picApprovalAdapter);

            if (activity.picApprovalInput.hasFocus()) {
                activity.picApprovalInput.showDropDown();
            }


        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {

    }
}
