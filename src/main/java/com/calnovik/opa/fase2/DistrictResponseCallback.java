/*
 * Receives the district list for the report screen, appends each district code to the list it
 * shares with the picker, and shows those codes in a selection dialog whose clicks a
 * DistrictPickListener handles. A transport failure, a null body or a false status swaps the
 * screen to the failed-connection layout instead. In those cases the activity's loadState stays 1,
 * so its retry button requests the districts again.
 */
package com.calnovik.opa.fase2;

import android.app.AlertDialog;
import android.view.View;

import com.calnovik.opa.model.DistrictCls;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictResponseCallback implements Callback<DistrictCls.DistrictClsR> {
    public final ReportGLFase2 reportActivity;
    /**
     * Filled here and read by DistrictPickListener by position, so dialog item i and list entry i
     * are the same district.
     */
    public final List<String> districts;

    public DistrictResponseCallback(ReportGLFase2 reportActivity, List<String> districts) {
        this.reportActivity = reportActivity;
        this.districts = districts;
    }

    @Override
    public void onFailure(Call<DistrictCls.DistrictClsR> call, Throwable throwable) {
        reportActivity.failedConnectLayout.setVisibility(View.VISIBLE);
        reportActivity.mainLayout.setVisibility(View.GONE);
        reportActivity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<DistrictCls.DistrictClsR> call, Response<DistrictCls.DistrictClsR> response) {
        DistrictCls.DistrictClsR result = response.body();
        if (result != null) {
            if (result.isStatus()) {
                reportActivity.failedConnectLayout.setVisibility(View.GONE);
                reportActivity.progressLayout.setVisibility(View.GONE);

                for (DistrictCls districtCls : result.getDistrict()) {
                    districts.add(districtCls.getDSTRCT_CODE());
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(reportActivity);
                builder.setTitle("Pilih Distrik");
                // The dialog items come from the same list that the listener indexes, so the
                // tapped position selects the matching code; with no districts the dialog has no
                // items.
                builder.setItems(districts.toArray(new String[districts.size()]), new DistrictPickListener(this));
                builder.show();
            } else {
                reportActivity.failedConnectLayout.setVisibility(View.VISIBLE);
                reportActivity.mainLayout.setVisibility(View.GONE);
                reportActivity.progressLayout.setVisibility(View.GONE);
            }
        } else {
            reportActivity.failedConnectLayout.setVisibility(View.VISIBLE);
            reportActivity.mainLayout.setVisibility(View.GONE);
            reportActivity.progressLayout.setVisibility(View.GONE);
        }
    }
}
