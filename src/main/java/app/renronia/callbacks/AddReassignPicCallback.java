/*
 * Handles the server reply for loading the sub-contractor list on the reassign screen. A 2xx reply
 * whose body has a true status replaces the activity's list and shows the picker layout. A false
 * status, a missing or non-2xx reply, or a network failure hides the loader and shows the reload
 * image instead.
 */
package app.renronia.callbacks;

import android.view.View;

import com.calnovik.plan_high_risk.activity.AddReassignActivity;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;

import app.auth.account.AlertHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReassignPicCallback implements Callback<ClsPicSubCont.ClsPicSubContR> {

    final AddReassignActivity activity;

    public AddReassignPicCallback(AddReassignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsPicSubCont.ClsPicSubContR> call, Response<ClsPicSubCont.ClsPicSubContR> response) {
        if (response.isSuccessful() && response.body() != null) {
            // isSuccessful only covers 2xx codes, and this branch is only taken when the body is
            // present before reading isStatus.
            ClsPicSubCont.ClsPicSubContR clsPicSubContR = response.body();
            if (clsPicSubContR.isStatus()) {
                // The old list object is emptied in place before the field is pointed at the
                // returned data, so any other holder of that old list sees it empty.
                activity.subContList.clear();
                activity.subContList = clsPicSubContR.getData();

                activity.nrpLoader.setVisibility(View.GONE);
                activity.pickNrpLayout.setVisibility(View.VISIBLE);
            } else {
                // A false status shows the server's remarks in an alert before the reload image
                // appears.
                new AlertHelper(activity, clsPicSubContR.getRemarks(), "merah");

                activity.nrpLoader.setVisibility(View.GONE);
                activity.reloadImage.setVisibility(View.VISIBLE);
            }
        } else {
            activity.nrpLoader.setVisibility(View.GONE);
            activity.reloadImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsPicSubCont.ClsPicSubContR> call, Throwable t) {

        // A network failure ends the same way as a failed reply (loader hidden, reload image
        // shown) but shows no message.
        activity.nrpLoader.setVisibility(View.GONE);
        activity.reloadImage.setVisibility(View.VISIBLE);
    }
}
