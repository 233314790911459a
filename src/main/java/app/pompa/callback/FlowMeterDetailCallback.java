/*
 * Retrofit callback for the save request from ManualFlowMeterDetailActivity, which keeps
 * activity.loader showing until the reply is handled. A transport failure or a non-2xx code shows
 * an R.string.oops dialog, and the loader is dismissed right away. A 2xx body with status false
 * shows its remarks followed by "\nError Code : 500", and the loader is also dismissed. A true
 * status shows the remarks in an info dialog and leaves the activity open until that dialog is
 * confirmed.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.ManualFlowMeterDetailActivity;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to saving a flow-meter detail. On success, the loader is dismissed before
 * finish().
 */
public class FlowMeterDetailCallback implements Callback<ReturnValue> {

    public final ManualFlowMeterDetailActivity activity;

    public FlowMeterDetailCallback(ManualFlowMeterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.loader.dismiss();
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung));
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            // The status picks between the info dialog, which waits for the user, and the error
            // dialog, which is followed at once by dismissing the loader.
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info),
                        response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // Dismissing and finishing happen only on confirmation, so the
                                // loader stays up behind the info dialog until then.
                                activity.loader.dismiss();
                                activity.finish();
                            }
                        });
            } else {
                ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
                activity.loader.dismiss();
            }
        } else {
            // The text from response.code() is appended directly to the connection-failure message.
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.loader.dismiss();
        }
    }
}
