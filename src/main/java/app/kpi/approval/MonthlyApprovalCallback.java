/*
 * Handles the server's reply to a monthly KPI approval sent from KPIMonthly, and every outcome
 * closes the screen's loading dialog. A network failure shows error code 522. A body with status
 * false shows the server's remarks with code 500. A missing body shows the HTTP status code.
 * Success shows the remarks in an info dialog, and confirming it marks KPIList for reload and
 * finishes the activity.
 */
package app.kpi.approval;

import com.calnovik.onepama.jiep.kpi_dept.activity.KPIList;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPIMonthly;
import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyApprovalCallback
    implements Callback<ClsKPIDept.ClsResponseKPI>
{
    /**
     * The screen whose loader is dismissed and which is finished after success. It is held until
     * the request completes.
     */
    public final KPIMonthly monthly;

    public MonthlyApprovalCallback(KPIMonthly monthly) {
        this.monthly = monthly;
    }


    @Override
    public void onFailure(Call<ClsKPIDept.ClsResponseKPI> call, Throwable t) {
        ApiContainer.showErrorDialog(monthly, "Gagal submit approval !\nError Code: 522");
        monthly.loadingHelper.dismiss();
    }

    @Override
    public void onResponse(
            Call<ClsKPIDept.ClsResponseKPI> call,
            Response<ClsKPIDept.ClsResponseKPI> response
    ) {

        // The loader is dismissed before any dialog appears, whichever branch follows.
        monthly.loadingHelper.dismiss();

        // Retrofit gives a null body for non-2xx replies, which fall to the final branch. For
        // example, a 404 shows "Gagal submit approval !\nError Code: 404".
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // The reload flag is set and the screen finished only once the user answers the
                // info dialog, so the remarks stay visible until then.
                ApiContainer.showMessageWithCallback(monthly, "Info", response.body().getRemarks(), result -> {
                    // the list screen reloads when it becomes visible again
                    KPIList.needsReload = true;
                    monthly.finish();
                });
            } else {
                ApiContainer.showErrorDialog(monthly, response.body().getRemarks() + "\nError Code: 500");
            }
        } else {
            // no body: report the HTTP status code
            ApiContainer.showErrorDialog(monthly, ViewUtils.newBuilder("Gagal submit approval !\nError Code: ").append(response.code()).toString());
        }

    }
}
