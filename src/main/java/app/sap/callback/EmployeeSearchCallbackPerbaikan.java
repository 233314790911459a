/*
 * Fills the suggestions of SAPSetting's picPerbaikanInput field from an employee search reply.
 * Each employee becomes one "NRP - NAME" entry in jenisTemuanItems, and a new ArrayAdapter is
 * built over that list. The dropdown opens only while the field has focus.
 */
package app.sap.callback;

import android.widget.ArrayAdapter;

import com.calnovik.sap.activity.SAPSetting;
import com.calnovik.sap.models.ClsUserSettingSAP;
import com.calnovik.sap.models.ResponseSAP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeSearchCallbackPerbaikan implements Callback<ResponseSAP> {
    public final SAPSetting activity;

    public EmployeeSearchCallbackPerbaikan(SAPSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        // A null response.body(), a null employee list or onFailure leaves the previous suggestions
        // untouched.
        if(response.body() != null && response.body().getListEmployee() != null) {
            // Cleared first so an earlier search's results are replaced, not appended; an empty
            // employee list leaves no suggestions.
            activity.jenisTemuanItems.clear();
            for (ClsUserSettingSAP user : response.body().getListEmployee()) {
                activity.jenisTemuanItems.add(user.getNRP() + " - " +user.getNAME());
            }

            //Set Adapter
            activity.picPerbaikanAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, activity.jenisTemuanItems);
            activity.picPerbaikanInput.setAdapter(activity.picPerbaikanAdapter);

            // If focus has moved elsewhere, the adapter is still updated but the dropdown stays
            // closed.
            if (activity.picPerbaikanInput.hasFocus()) {
                activity.picPerbaikanInput.showDropDown();
            }


        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {

    }
}
