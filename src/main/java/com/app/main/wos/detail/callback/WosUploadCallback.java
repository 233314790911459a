package com.app.main.wos.detail.callback;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to WosDetailGLReadOnlyActivity.uploadPhotos' upload (UploadFile/UploadWos). Once the
 * photos are stored, their names go to the WO as the "uploadfoto" step (sendApproval), as the screen
 * does at once when it has no photo; a refused upload shows the server's remarks, a failed call the
 * connection error. The upload's loading dialog is closed either way.
 */
public class WosUploadCallback implements Callback<ReturnValue> {
    public final WosDetailGLReadOnlyActivity activity;

    public WosUploadCallback(WosDetailGLReadOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        activity.progressDialog.dismiss();
        ReturnValue result = response.body();
        if (response.isSuccessful() && result != null) {
            if (result.isStatus()) {
                activity.sendApproval();
            } else {
                activity.RedDialog(result.getRemarks());
            }
        } else {
            activity.ErrorDialog();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.ErrorDialog();
    }
}
