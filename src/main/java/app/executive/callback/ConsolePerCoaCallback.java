/*
 * Handles the reply to the per-account request on the indirect-cost screen. It sets its done flag
 * and runs the shared loading check on both reply and failure. A successful reply with a true
 * status puts the list into a fresh table adapter on the console recycler, and an empty or null
 * list also reveals the no-data view.
 */
package app.executive.callback;

import android.view.View;
import com.calnovik.executive_report.activity.IndirectCostActivity;
import com.calnovik.executive_report.model.ClsConsolePerCoa;

import h.x.f.report.ReportTableAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsolePerCoaCallback implements Callback<ClsConsolePerCoa> {

    public final IndirectCostActivity activity;

    public ConsolePerCoaCallback(IndirectCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsConsolePerCoa> call, Response<ClsConsolePerCoa> response) {
        // Marked before the body is checked, so the loading check counts this request whatever the
        // outcome.
        activity.perCoaDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
        if (response.isSuccessful() && response.body().isStatus()) {
            List<ClsConsolePerCoa.ConsolePerCoa> m = response.body().getData();
            if (m == null || m.size() == 0) {
                activity.noDataCoa.setVisibility(View.VISIBLE);
            }
            // Unlike the sibling callbacks, the list goes in the first of the four list slots. The
            // count falls back to 0 for a null list.
            ReportTableAdapter adapter = activity.perCoaAdapter = new ReportTableAdapter(m, null, null, null, m == null ? 0 : m.size());
            activity.consoleRecycler.setAdapter(adapter);
            activity.perCoaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ClsConsolePerCoa> call, Throwable t) {
        activity.perCoaDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
    }
}
