/*
 * Handles the reply to the year-to-date request on the indirect-cost screen. Reply and failure
 * both set its done flag and run the shared loading check. A successful reply with a true status
 * sets a new table adapter holding the list, and an empty or null list also reveals the no-data
 * view.
 */
package app.executive.callback;

import android.view.View;
import com.calnovik.executive_report.activity.IndirectCostActivity;
import com.calnovik.executive_report.model.ClsConsoleYtd;

import h.x.f.report.ReportTableAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsoleYtdCallback implements Callback<ClsConsoleYtd> {

    public final IndirectCostActivity activity;

    public ConsoleYtdCallback(IndirectCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsConsoleYtd> call, Response<ClsConsoleYtd> response) {
        // Set before the status test, so even a rejected reply still counts toward closing the
        // loading indicator.
        activity.ytdDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
        if (response.isSuccessful() && response.body().isStatus()) {
            List<ClsConsoleYtd.ConsoleYtd> m = response.body().getData();
            if (m == null || m.size() == 0) {
                activity.noDataYtd.setVisibility(View.VISIBLE);
            }
            // This list fills the third list slot. The row count is the list size, or 0 when the
            // list is null.
            ReportTableAdapter adapter = activity.ytdAdapter = new ReportTableAdapter(null, null, m, null, m == null ? 0 : m.size());
            activity.ytdRecycler.setAdapter(adapter);
            activity.ytdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ClsConsoleYtd> call, Throwable t) {
        activity.ytdDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
    }
}
