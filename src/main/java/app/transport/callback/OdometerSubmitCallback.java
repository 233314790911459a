/*
 * Handles the server's reply to an odometer reset. An HTTP error, a null body or a network failure
 * shows a lost-connection dialog. Its button hides the progress layout and calls resetKm again
 * with the stored reading. A valid body shows the master layout and the follow-up button. A true
 * status then shows the remarks as a success and finishes the activity once confirmed. A false
 * status shows the remarks as an error and keeps the screen open.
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

public class OdometerSubmitCallback implements Callback<ReturnValue> {

    public final DetailListMonitoringActivity detailActivity;
    /**
     * Held so that every retry resends the exact reading the user confirmed, even if the input
     * field has changed since.
     */
    public final Double odometer;

    public OdometerSubmitCallback(DetailListMonitoringActivity detailActivity, Double odometer) {
        this.detailActivity = detailActivity;
        this.odometer = odometer;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue returnValue = response.body();
        if (!response.isSuccessful() || returnValue == null) {
            ApiContainer.showLostDialog(detailActivity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    detailActivity.progressLayout.setVisibility(View.GONE);
                    DetailListMonitoringActivity.resetKm(detailActivity, odometer);
                }
            });
        } else {
            // The progress layout is hidden and the master layout and follow-up button are
            // restored for both statuses, before the outcome dialog is chosen.
            detailActivity.progressLayout.setVisibility(View.GONE);
            detailActivity.masterLayout.setVisibility(View.VISIBLE);
            detailActivity.followUpButton.setVisibility(View.VISIBLE);
            if (returnValue.isStatus()) {
                ApiContainer.showSuccessWithCallback(detailActivity, returnValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        detailActivity.finish();
                    }
                });
            } else {
                ApiContainer.showErrorDialog(detailActivity, returnValue.getRemarks());
            }
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        ApiContainer.showLostDialog(detailActivity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                detailActivity.progressLayout.setVisibility(View.GONE);
                DetailListMonitoringActivity.resetKm(detailActivity, odometer);
            }
        });
    }
}
