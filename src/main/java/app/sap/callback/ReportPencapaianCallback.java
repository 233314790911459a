/*
 * Loads the achievement report for ReportPencapaian into two lists, jenisItems and statusItems. It
 * switches among four panels: loadingLayout, dataLayout, failedLayout and noDataLayout. A true
 * status fills both lists and shows dataLayout. Every other outcome shows failedLayout and passes
 * an error code with the activity's statusCodeText to ApiContainer.showErrorCode. noDataLayout is
 * hidden in every path here, so an empty report still shows dataLayout.
 */
package app.sap.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.sap.activity.ReportPencapaian;
import com.calnovik.sap.models.ResponseSAPReport;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPencapaianCallback implements Callback<ResponseSAPReport> {

    public final ReportPencapaian activity;

    public ReportPencapaianCallback(ReportPencapaian activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.dataLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        // String concatenation turns a null getMessage() into the text null rather than throwing.
        Log.d(activity.logTag, "onResponse: "+t.getMessage());
        ApiContainer.showErrorCode(activity,522, activity.statusCodeText);
    }

    @Override
    public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                activity.failedLayout.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.GONE);
                // Both lists are cleared and refilled in place, so the adapters built on these
                // same list objects see the new rows once notified.
                activity.jenisItems.clear();
                activity.jenisItems.addAll(response.body().getReportPencapaianJenis());
                activity.statusItems.clear();
                activity.statusItems.addAll(response.body().getReportPencapaianStatus());
                activity.dataLayout.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
                // Both adapters are notified only after dataLayout is visible, so the redraw
                // happens on the shown panel.
                activity.jenisAdapter.notifyDataSetChanged();
                activity.statusAdapter.notifyDataSetChanged();
            } else {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.failedLayout.setVisibility(View.VISIBLE);
                activity.dataLayout.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.GONE);
                Log.d(activity.logTag, "onResponse: "+response.body().getError());
                ApiContainer.showErrorCode(activity,500, activity.statusCodeText);
            }
        } else {
            // A null body, as with a non-2xx reply, passes the HTTP status itself, so a 401 shows
            // as 401 rather than 500.
            activity.loadingLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.dataLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.GONE);
            ApiContainer.showErrorCode(activity,response.code(), activity.statusCodeText);
        }
    }

}
