/*
 * Handles the server reply to a driver report sent from the report screen. A successful reply with
 * a true status opens the detail screen and passes it the returned data as JSON. A false status
 * shows the server remarks and closes the report screen. An HTTP error, an empty body or a network
 * failure shows the connection-lost dialog, whose button hides progress and resubmits through the
 * report screen's static submit method.
 */
package app.transport.callback;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.activity.DetailFtwReportActivity;
import com.calnovik.general.jiep.transport.activity.FtwDriverReport;
import com.calnovik.general.jiep.transport.model.ClsReturnFtw;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverFtwReportCallback implements Callback<ClsReturnFtw> {

    private final FtwDriverReport report;

    public DriverFtwReportCallback(FtwDriverReport report) {
        this.report = report;
    }

    @Override
    public void onResponse(Call<ClsReturnFtw> call, Response<ClsReturnFtw> response) {

        ClsReturnFtw returnData = response.body();

        // Both a success code and a non-null body are required, and anything else falls to the
        // retry branch.
        if (response.isSuccessful() && returnData != null) {

            report.progressLayout.setVisibility(View.GONE);

            report.masterLayout.setVisibility(View.VISIBLE);

            if (returnData.isStatus()) {

                Intent intent = new Intent(report, DetailFtwReportActivity.class);
                Gson gson = new Gson();
                // The detail screen gets the data as a JSON string under the key "detailData", so
                // it must parse it back into the same model shape.
                intent.putExtra("detailData", gson.toJson(returnData.getData()));
                report.startActivity(intent);

            } else {
                ApiContainer.showErrorDialog(report, returnData.getRemarks());

                report.finish();
                report.masterLayout.setVisibility(View.VISIBLE);
            }

        } else {

            ApiContainer.showLostDialog(report, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {

                    DriverFtwReportCallback.this.report.progressLayout.setVisibility(View.GONE);

                    // Each press of the dialog button sends the report again, so the user can
                    // retry as often as the dialog comes back.
                    FtwDriverReport.submitReport(DriverFtwReportCallback.this.report);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsReturnFtw> call, Throwable t) {

        // A network failure gets the same retry dialog as a bad HTTP reply.
        ApiContainer.showLostDialog(this.report, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {

                DriverFtwReportCallback.this.report.progressLayout.setVisibility(View.GONE);

                FtwDriverReport.submitReport(DriverFtwReportCallback.this.report);
            }
        });
    }
}
