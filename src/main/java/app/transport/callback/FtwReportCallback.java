/*
 * Handles the reply to the fit-to-work report request on the driver monitor screen. An HTTP error,
 * a null body or a network failure shows a lost-connection dialog; its button hides the progress
 * layout and calls requestReport again. On a valid body the progress layout is hidden and the
 * master layout shown. A true status then opens DetailFtwReportActivity with the report data and
 * the activity's header. A false status shows the remarks and finishes the monitor screen once the
 * dialog is dismissed.
 */
package app.transport.callback;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.activity.DetailFtwReportActivity;
import com.calnovik.general.jiep.transport.activity.MonitorFitToWorkDriver;
import com.calnovik.general.jiep.transport.model.ClsReturnFtw;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FtwReportCallback implements Callback<ClsReturnFtw> {

    public final MonitorFitToWorkDriver driverActivity;

    public FtwReportCallback(MonitorFitToWorkDriver driverActivity) {
        this.driverActivity = driverActivity;
    }

    @Override
    public void onResponse(Call<ClsReturnFtw> call, Response<ClsReturnFtw> response) {
        ClsReturnFtw returnValue = response.body();
        if (!response.isSuccessful() || returnValue == null) {
            ApiContainer.showLostDialog(driverActivity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    driverActivity.progressLayout.setVisibility(View.GONE);
                    MonitorFitToWorkDriver.requestReport(driverActivity);
                }
            });
        } else {
            driverActivity.progressLayout.setVisibility(View.GONE);
            driverActivity.masterLayout.setVisibility(View.VISIBLE);
            if (returnValue.isStatus()) {

                Intent navIntent = new Intent(driverActivity, DetailFtwReportActivity.class);
                // The report data travels as a Gson JSON string under "detailData", so the
                // receiving activity must parse it back into a matching model; the header is
                // passed unchanged under "header".
                navIntent.putExtra("detailData", new Gson().toJson(returnValue.getData()));
                navIntent.putExtra("header", driverActivity.header);

                // The monitor screen is not finished here, so returning from the report lands back
                // on it.
                driverActivity.startActivity(navIntent);

            } else {
                // On rejection the error dialog is shown and this activity is finished once it is
                // dismissed.
                ApiContainer.showErrorDialog(driverActivity, returnValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        driverActivity.finish();
                    }
                });
                // The master layout stays visible behind the error dialog until the user dismisses
                // it and the screen finishes.
                driverActivity.masterLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Call<ClsReturnFtw> call, Throwable t) {
        ApiContainer.showLostDialog(driverActivity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                driverActivity.progressLayout.setVisibility(View.GONE);
                MonitorFitToWorkDriver.requestReport(driverActivity);
            }
        });
    }
}
