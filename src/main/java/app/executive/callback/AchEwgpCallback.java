/*
 * Handles the reply to one report request on the indirect-cost screen. On any reply or failure it
 * marks the request done and asks the activity to hide the loading indicator once every request is
 * done. On a successful reply with a true status it builds a table adapter from the data list, and
 * shows the no-data view when that list is empty.
 */
package app.executive.callback;

import android.view.View;
import com.calnovik.executive_report.activity.IndirectCostActivity;
import com.calnovik.executive_report.model.ClsAchEwgp;

import h.x.f.report.ReportTableAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchEwgpCallback implements Callback<ClsAchEwgp> {

    public final IndirectCostActivity activity;

    public AchEwgpCallback(IndirectCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsAchEwgp> call, Response<ClsAchEwgp> response) {
        // The flag is set before the dismiss check, so this request counts as finished even if the
        // body is then rejected.
        activity.ewgpDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
        if (response.isSuccessful() && response.body().isStatus()) {
            List<ClsAchEwgp.AchEwgp> m = response.body().getData();
            if (m == null || m.size() == 0) {
                activity.noDataEwgp.setVisibility(View.VISIBLE);
            }
            // The list goes in the second of the adapter's four list slots, and the last argument
            // is the row count. The count is 0 for a null list, and an empty list still gets an
            // adapter with no rows.
            ReportTableAdapter adapter = activity.ewgpAdapter = new ReportTableAdapter(null, m, null, null, m == null ? 0 : m.size());
            activity.ewgpRecycler.setAdapter(adapter);
            activity.ewgpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ClsAchEwgp> call, Throwable t) {
        activity.ewgpDone = true;
        IndirectCostActivity.dismissLoadingIfDone(activity);
    }
}
