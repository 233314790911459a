/*
 * Handles the server reply to deleting one mapping entry from GoShMappingDetail. It first
 * dismisses the shared loading dialog, then shows the server remarks and, when the reply reports
 * success, reloads the screen's list. On an HTTP error or a network failure it opens a retry
 * dialog whose listener calls deleteMapping again with the same entry kept here.
 */
package com.calnovik.general.jiep.flds.activity;

import com.calnovik.general.jiep.flds.model.ClsGoSHGL;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteMappingCallback implements Callback<ReturnValue> {
    public final GoShMappingDetail activity;
    public final ClsGoSHGL shgl;

    public DeleteMappingCallback(GoShMappingDetail activity, ClsGoSHGL shgl){
        this.activity = activity;
        this.shgl = shgl;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A failing dismiss is swallowed, so the reply is still handled.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored){}

        if (response.isSuccessful()) {
            ReturnValue data = response.body();
            if (data.isStatus()){
                new SnackbarHelper(activity, data.getRemarks(), "hijau");
                GoShMappingDetail.refresh(activity);
            } else {
                new SnackbarHelper(activity, data.getRemarks(), "merah");
            }
        } else {
            ApiContainer.showRetryDialog(activity, new RetryDeleteClickListener(this));
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored){}
        ApiContainer.showRetryDialog(activity, new RetryDeleteTapListener(this));
    }
}
