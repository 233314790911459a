/*
 * Handles the district-list reply for WOActionFase2 by driving that activity's public views
 * directly. A reply with a body and a true status hides the error and progress panels, appends
 * each district code to the list supplied by the activity, and shows a "Pilih Distrik" picker over
 * that list, with a DistrictPickListener built around this callback. A false status, a missing
 * body or a transport failure instead shows the failed-connection panel, hides the main and
 * progress panels, and passes an error code to ApiContainer.setErrorCode.
 */
package com.calnovik.opa.fase2;

import android.app.AlertDialog;
import android.view.View;

import app.util.ApiContainer;

import com.calnovik.opa.model.DistrictCls;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictCallback implements Callback<DistrictCls.DistrictClsR> {
    public final WOActionFase2 activity;
    /**
     * Owned by the caller; this callback only appends to it and never clears it.
     */
    public final List districts;

    public DistrictCallback(WOActionFase2 activity, List districts) {
        this.activity = activity;
        this.districts = districts;
    }

    @Override
    public void onFailure(Call<DistrictCls.DistrictClsR> call, Throwable t) {
        // No response at all, so code 522 is passed to ApiContainer.setErrorCode.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.mainLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.GONE);
        ApiContainer.setErrorCode(activity, 522, activity.failedCodeText);
    }

    @Override
    public void onResponse(Call<DistrictCls.DistrictClsR> call, Response<DistrictCls.DistrictClsR> response) {
        DistrictCls.DistrictClsR data = response.body();
        if (data != null) {
            if (data.isStatus()) {
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
                Iterator districtIterator = data.getDistrict().iterator();

                while(districtIterator.hasNext()) {
                    DistrictCls districtCls = (DistrictCls)districtIterator.next();
                    // Only the district code of each entry is kept, in the order the server sent
                    // them.
                    this.districts.add(districtCls.getDSTRCT_CODE());
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Pilih Distrik");
                // Dialog rows follow the list's order, so row i chosen in the listener is
                // districts.get(i).
                builder.setItems((CharSequence[])this.districts.toArray(new String[this.districts.size()]), new DistrictPickListener(this));
                builder.show();
            } else {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.mainLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);

                // A body whose status is false is reported as 500.
                ApiContainer.setErrorCode(activity, 500, activity.failedCodeText);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.mainLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.GONE);
            // No parsable body, so the raw HTTP status of the response is shown instead.
            ApiContainer.setErrorCode(activity, response.raw().code(), activity.failedCodeText);
        }
    }
}
