/*
 * Handles the server reply to a monitoring follow-up sent from the monitoring detail screen. A
 * reply with a success code and a body restores the form and its follow-up button. A true status
 * then shows a success dialog that closes the screen when confirmed. A false status shows the
 * server remarks and leaves the screen open. An HTTP error, a missing body or a network failure
 * shows the connection-lost dialog, whose button hides progress and calls the screen's static
 * follow-up method again.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.DetailListMonitoringActivity;
import com.calnovik.general.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonitoringCallback implements Callback<ReturnValue> {
    private final DetailListMonitoringActivity activity;

    public MonitoringCallback(DetailListMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        ReturnValue returnData = response.body();

        if (response.isSuccessful() && returnData != null) {

            // Progress is hidden first, so the dialog that follows sits over the restored form and
            // not over the spinner.
            activity.progressLayout.setVisibility(View.GONE);

            activity.masterLayout.setVisibility(View.VISIBLE);
            activity.followUpButton.setVisibility(View.VISIBLE);

            if (returnData.isStatus()) {

                ApiContainer.showSuccessWithCallback(activity,
                        returnData.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {

                            MonitoringCallback.this.activity.finish();
                            }
                        });


            } else {
                ApiContainer.showErrorDialog(activity, returnData.getRemarks());
            }

        } else {

            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {

                    MonitoringCallback.this.activity.progressLayout.setVisibility(View.GONE);

                    // The retry goes through the screen's static follow-up entry point, which
                    // takes the screen itself as its only argument.
                    DetailListMonitoringActivity.followUp(MonitoringCallback.this.activity);
                }
            });

        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

        // A network failure and an HTTP error share the same retry dialog.
        ApiContainer.showLostDialog(this.activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {

                MonitoringCallback.this.activity.progressLayout.setVisibility(View.GONE);

                DetailListMonitoringActivity.followUp(MonitoringCallback.this.activity);
            }
        });

    }
}
