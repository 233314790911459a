/*
 * Retrofit callback that fills the ReportPencapaianDetail list from a report response. One of
 * three states becomes visible: the list, the "no data" layout or the failure layout. The progress
 * layout is hidden in every outcome.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.ReportPencapaianDetail;
import com.calnovik.sap.models.ResponseSAPReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDetailCallback implements Callback<ResponseSAPReport> {

    private final ReportPencapaianDetail detail;

    public ReportDetailCallback(ReportPencapaianDetail detail){
        this.detail = detail;
    }

    @Override
    public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
        // A network failure shows only the failure layout.
        detail.noDataLayout.setVisibility(View.GONE);
        detail.failedLayout.setVisibility(View.VISIBLE);
        detail.listData.setVisibility(View.GONE);
        detail.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
        // A missing body and a false status take the same failure branch.
        if (response.body() != null && response.body().isStatus()){
            detail.failedLayout.setVisibility(View.GONE);
            detail.progressLayout.setVisibility(View.GONE);

            // reportItems is refilled in place, so the adapter is notified after the refill
            // instead of being given a new list.
            detail.reportItems.clear();
            detail.reportItems.addAll(response.body().getRincianPencapaian());

            // With an empty result, the list is hidden and the no-data layout is shown. For
            // example, 0 items gives list GONE and no-data VISIBLE, while 3 items gives the
            // reverse.
            detail.listData.setVisibility(detail.reportItems.isEmpty() ? View.GONE : View.VISIBLE);
            detail.noDataLayout.setVisibility(detail.reportItems.isEmpty() ? View.VISIBLE : View.GONE);
            detail.adapter.notifyDataSetChanged();
        }
        else{
            detail.noDataLayout.setVisibility(View.GONE);
            detail.failedLayout.setVisibility(View.VISIBLE);
            detail.listData.setVisibility(View.GONE);
            detail.progressLayout.setVisibility(View.GONE);
        }
    }
}
