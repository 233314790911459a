/*
 * Turns the district list reply into a district picker for MainOPAFase2. On a successful reply it
 * hides the progress and failure views, appends each district code to the shared districts list
 * and shows the codes as dialog items. Any other outcome switches the activity to its failure
 * view.
 */
package com.calnovik.opa.fase2;

import android.app.AlertDialog;
import android.view.View;

import app.util.ApiContainer;

import com.calnovik.opa.model.DistrictCls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class DistrictSelectCallback implements Callback<DistrictCls.DistrictClsR> {
    public final MainOPAFase2 activity;
    /**
     * Raw list shared with DistrictItemClickListener, which casts entries back to String; only
     * district code strings are added here.
     */
    public final List districts;

    public DistrictSelectCallback(MainOPAFase2 activity, List<String> districts) {
        this.activity = activity;
        this.districts = districts;
    }

    @Override
    public void onResponse(Call<DistrictCls.DistrictClsR> call, Response<DistrictCls.DistrictClsR> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // mainLayout stays hidden here; it is shown later by loadData, which runs after a
                // district is tapped.
                activity.failedLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);

                for (DistrictCls dist : response.body().getDistrict()) {
                    districts.add(dist.getDSTRCT_CODE());
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Pilih Distrik");
                // The array is built from the list after the loop, so dialog position i is list
                // element i, which is how the listener finds the tapped code.
                builder.setItems((String[]) districts.toArray(new String[districts.size()]), new DistrictItemClickListener(this));
                builder.show();
            } else {
                activity.failedLayout.setVisibility(View.VISIBLE);
                activity.mainLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(activity, 500, activity.tvFailedCode);
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.mainLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.GONE);
            ApiContainer.setErrorCode(activity, response.raw().code(), activity.tvFailedCode);
        }
    }

    @Override
    public void onFailure(Call<DistrictCls.DistrictClsR> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.mainLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.GONE);
        ApiContainer.setErrorCode(activity, 522, activity.tvFailedCode);
    }
}
