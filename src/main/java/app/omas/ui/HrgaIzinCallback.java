/*
 * Fills the leave-request list screen from the server reply and switches which of its layouts is
 * visible. A non-empty list replaces the activity's adapter with a new LeaveListAdapter built with
 * the activity's current status filter. An empty list shows the no-data layout. An HTTP error, a
 * transport failure or any exception while handling the body shows the failed-connection layout,
 * and every path hides the progress layout.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.HrgaListPermohonanIzin;
import com.calnovik.omas.model.ClsHrgaMobileOmas;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaIzinCallback implements Callback<List<ClsHrgaMobileOmas>> {
    public final HrgaListPermohonanIzin activity;

    public HrgaIzinCallback(HrgaListPermohonanIzin activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsHrgaMobileOmas>> call, Response<List<ClsHrgaMobileOmas>> response) {
        if (response.isSuccessful()) {
            try {
                // A null body throws on size() and lands in the catch, which shows the
                // failed-connection layout.
                List<ClsHrgaMobileOmas> items = response.body();
                if (items.size() > 0) {
                    if (items.size() > 0) {
                        // The item click listener given here does nothing when an item is tapped.
                        activity.adapter = new LeaveListAdapter(activity, items, activity.statusFilter, new LeaveListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(ClsHrgaMobileOmas item) {
                            }
                        });
                        activity.adapter.notifyDataSetChanged();
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Only the no-data layout is shown here; the list's own visibility is left as
                    // it was.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Reached after either branch above, so a handled result hides both the connection
                // error and the spinner.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception ignored) {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }

        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsHrgaMobileOmas>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
