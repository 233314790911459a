/*
 * Handles the reply to submitting a gathering record, the ClsPostGE given to the constructor. The
 * activity's progressDialog is closed first. A status true reply shows the remarks and, on
 * confirm, clears uploadFileName and reloads the gatherings. A status false reply shows the
 * remarks as an error. A non-2xx reply and a transport failure both show the showLostDialog
 * dialog, whose button resubmits the same ge through UpdateGatheringActivity.submitGe.
 */
package app.activity.listener;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.pertama_online.activity.UpdateGatheringActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsPostGE;
import com.calnovik.general.model.ReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GatheringCallback implements Callback<ReturnValue> {
    private final UpdateGatheringActivity activity;
    private final ClsPostGE ge;

    public GatheringCallback(UpdateGatheringActivity activity, ClsPostGE ge) {
        this.activity = activity;
        this.ge = ge;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        activity.progressDialog.dismiss();
        ReturnValue body = response.body();

        if (response.isSuccessful() && body != null) {
            if (body.isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // Cleared before the reload, so the activity no longer holds the file name
                        // that went with this submission when the list is rebuilt.
                        activity.uploadFileName = null;

                        activity.loadGatherings();
                    }
                });
            } else
                ApiContainer.showErrorDialog(activity, body.getRemarks());
        } else
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    // The retry passes back the same ge instance kept since construction.
                    UpdateGatheringActivity.submitGe(activity, ge);
                }
            });

    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Transport failures get the same retry dialog as a non-2xx reply, while a status false
        // reply gets none.
        activity.progressDialog.dismiss();
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                UpdateGatheringActivity.submitGe(activity, ge);
            }
        });
    }
}
