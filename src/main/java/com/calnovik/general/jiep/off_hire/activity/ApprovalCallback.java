/*
 * Handles the server reply to one unit update started by DetailTaskMba.updateUnit. On an accepted
 * reply it writes the sent unit into the activity's unit list at the stored index and refreshes
 * the list and buttons. On a refused reply it shows the server's remark in a red snackbar. Any
 * HTTP error or network failure closes the progress dialog and offers a retry that calls
 * updateUnit again with the same unit and index.
 */
package com.calnovik.general.jiep.off_hire.activity;

import android.view.View;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import com.calnovik.general.jiep.off_hire.model.ClsUnitBa;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalCallback implements Callback<ReturnValue> {

    private final DetailTaskMba activity;
    private final int index;
    private final ClsUnitBa unit;

    public ApprovalCallback(DetailTaskMba activity, int index, ClsUnitBa unit) {
        this.activity = activity;
        this.index = index;
        this.unit = unit;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue result = response.body();
            if (result.isStatus()) {
                // The stored index must still match the unit's position in activity.units; set
                // throws if it is out of range, for example after GetData has loaded a shorter
                // list.
                activity.units.set(index, unit);
                activity.unitAdapter.notifyDataSetChanged();
                activity.updateButtons();
            } else {
                new SnackbarHelper(activity, result.getRemarks(), "merah");
            }
            // Any exception thrown while dismissing is ignored, so a dialog that cannot be
            // dismissed does not break the callback.
            try {
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {
            }
        } else {
            try {
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {
            }
            ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.updateUnit(unit, index);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.updateUnit(unit, index);
            }
        });
    }
}
