/*
 * Handles the reply to the month-to-date request on the indirect-cost screen. Both reply and
 * failure set the request's done flag and run the shared loading check. A successful reply with a
 * true status puts the list into a new table adapter on the recycler, and an empty list also
 * reveals the no-data view.
 */
package app.executive.callback;

import android.view.View;
import com.calnovik.executive_report.activity.IndirectCostActivity;
import com.calnovik.executive_report.model.ClsConsoleMtd;

import h.x.f.report.ReportTableAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsoleMtdCallback implements Callback<ClsConsoleMtd> {

    public final IndirectCostActivity activity;

    public ConsoleMtdCallback(IndirectCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsConsoleMtd> call, Response<ClsConsoleMtd> response) {
        // The flag is set first, so a failed or rejected reply still lets the loading indicator
        // close.
        activity.mtdDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
        if (response.isSuccessful() && response.body().isStatus()) {
            List<ClsConsoleMtd.ConsoleMTD> m = response.body().getData();
            if (m == null || m.size() == 0) {
                activity.noDataMtd.setVisibility(View.VISIBLE);
            }
            // This list goes in the fourth list slot and the others stay null. The row count is
            // the list size, or 0 when the list is null, so an empty reply shows no rows.
            ReportTableAdapter adapter = activity.mtdAdapter = new ReportTableAdapter(null, null, null, m, m == null ? 0 : m.size());
            activity.mtdRecycler.setAdapter(adapter);
            activity.mtdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ClsConsoleMtd> call, Throwable t) {
        activity.mtdDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
    }
}
