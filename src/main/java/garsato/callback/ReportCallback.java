/*
 * Fills the GarsatoReport screen from the list of claim reports the server returns. On a
 * successful response with a true status, it stores the data in report.reports. If that list is
 * non-empty, it builds a ReportAdapter with report.profile as the claim type and shows the list;
 * an empty list shows noDataLayout instead. A false status, HTTP error or network failure shows
 * failedLayout, and a false status also shows a snackbar of the remarks. Every path hides the
 * progress layout and stops the swipe-refresh spinner.
 */
package garsato.callback;

import android.view.View;

import com.calnovik.general.jiep.garsato.activity.GarsatoReport;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoReport;

import app.auth.account.SnackbarHelper;
import app.garsato.adapter.ReportAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCallback implements Callback<ClsGarsatoReport.ClsGarsatoReportR> {

    public final GarsatoReport report;

    public ReportCallback(GarsatoReport report) {
        this.report = report;
    }

    @Override
    public void onResponse(Call<ClsGarsatoReport.ClsGarsatoReportR> call, Response<ClsGarsatoReport.ClsGarsatoReportR> response) {
        if (response.isSuccessful()) {
            ClsGarsatoReport.ClsGarsatoReportR returnValue = response.body();

            if (returnValue.isStatus()) {
                // The screen keeps its own reference to the list, which the adapter built below
                // also shares.
                report.reports = returnValue.getData();

                if (report.reports.size() > 0) {
                    // A new adapter is created on every load, replacing any earlier one, with
                    // report.profile as the claimType that routes its Edit button.
                    report.reportAdapter = new ReportAdapter(report, report.reports, report.profile);
                    report.reportList.setAdapter(report.reportAdapter);
                    report.reportAdapter.notifyDataSetChanged();
                    report.reportList.setVisibility(View.VISIBLE);
                } else {
                    report.noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                new SnackbarHelper(report, returnValue.getRemarks(), "merah");
                report.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            report.failedLayout.setVisibility(View.VISIBLE);
        }

        // Placed after all branches, so the data, empty, false-status and HTTP-error cases all
        // clear the loading state.
        report.progressLayout.setVisibility(View.GONE);
        report.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<ClsGarsatoReport.ClsGarsatoReportR> call, Throwable t) {
        // A network failure shows the same failed layout as an HTTP error, without a snackbar, and
        // clears the loading state in the same way.
        report.failedLayout.setVisibility(View.VISIBLE);
        report.progressLayout.setVisibility(View.GONE);
        report.swipeRefresh.setRefreshing(false);
    }
}
