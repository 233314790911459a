/*
 * Switches the report screen between four layouts (failed, data, progress and no-data) according
 * to the report-list response, making exactly one visible in each outcome. A successful non-empty
 * list replaces the screen's reports and refreshes its adapter, and an empty list shows the
 * no-data layout. Errors show the failed layout with a code written into failedCodeText through
 * ApiContainer.showErrorCode, and none of the paths touch ApiContainer.secondaryProgress.
 */
package app.p2h.inspection.listener;

import android.view.View;

import com.calnovik.general.jiep.p2h.activity.P2HReportUnit;
import com.calnovik.general.model.ResponseP2H;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportUnitVisibilityCallback implements Callback<ResponseP2H> {
    public final P2HReportUnit unit;
    public ReportUnitVisibilityCallback(P2HReportUnit unit) {
        this.unit = unit;
    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        unit.failedLayout.setVisibility(View.VISIBLE);
        unit.dataLayout.setVisibility(View.GONE);
        unit.progressLayout.setVisibility(View.GONE);
        unit.noDataLayout.setVisibility(View.GONE);
        // Failure at the transport level, with no HTTP response, is reported with the fixed code
        // 522.
        ApiContainer.showErrorCode(
                unit,
                522,
                unit.failedCodeText
        );
    }

    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                if(response.body().getListReportUnit().size()>0){
                    unit.failedLayout.setVisibility(View.GONE);
                    unit.dataLayout.setVisibility(View.VISIBLE);
                    unit.progressLayout.setVisibility(View.GONE);
                    unit.noDataLayout.setVisibility(View.GONE);
                    // The list is cleared before refilling so a reload does not append duplicates
                    // to the earlier results.
                    unit.reports.clear();
                    unit.reports.addAll(response.body().getListReportUnit());
                    unit.adapter.notifyDataSetChanged();
                }else{
                    unit.failedLayout.setVisibility(View.GONE);
                    unit.dataLayout.setVisibility(View.GONE);
                    unit.progressLayout.setVisibility(View.GONE);
                    unit.noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                unit.failedLayout.setVisibility(View.VISIBLE);
                unit.dataLayout.setVisibility(View.GONE);
                unit.progressLayout.setVisibility(View.GONE);
                unit.noDataLayout.setVisibility(View.GONE);
                // The server answered but reported status false, so the fixed code 500 is shown
                // instead of the HTTP code.
                ApiContainer.showErrorCode(
                        unit,
                        500,
                        unit.failedCodeText
                );
            }
        } else {
            unit.failedLayout.setVisibility(View.VISIBLE);
            unit.dataLayout.setVisibility(View.GONE);
            unit.progressLayout.setVisibility(View.GONE);
            unit.noDataLayout.setVisibility(View.GONE);
            // With no parsed body the real HTTP status from the raw response is used, so a 404
            // reply would show 404.
            ApiContainer.showErrorCode(
                    unit,
                    response.raw().code(),
                    unit.failedCodeText
            );
        }
    }
}
