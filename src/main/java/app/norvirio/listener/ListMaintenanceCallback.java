/*
 * Fills the maintenance list screen from the server's list reply and switches between the list,
 * no-data, retry and progress layouts. A non-empty list gets a new adapter. An empty list shows
 * the no-data layout. A null body, an HTTP error or a transport failure shows the retry layout.
 * Every path hides the progress layout, so the spinner never stays up after a reply.
 */
package app.norvirio.listener;

import android.view.View;

import com.calnovik.onepama.indo.mcmt.activity.McmtListMaintenanceActivity;
import com.calnovik.onepama.indo.mcmt.model.ClsMcmtMaintenance;

import mcmt.adapter.McmtMaintenanceAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListMaintenanceCallback implements Callback<List<ClsMcmtMaintenance>> {



    private final McmtListMaintenanceActivity activity;

    public ListMaintenanceCallback(McmtListMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsMcmtMaintenance>> call, Response<List<ClsMcmtMaintenance>> response) {
        if (response.isSuccessful()) {
            try {
                // A null body makes the size check below throw, and the catch then shows the retry
                // layout.
                List<ClsMcmtMaintenance> data = response.body();
                List<ClsMcmtMaintenance> temp = new ArrayList<>();
                if (data.size() > 0) {
                    // A null body throws here, and the catch shows the retry layout and hides the
                    // progress layout.
                    if(data.size()>0) {
                        // Builds a new adapter on each reply, replacing any earlier list rather
                        // than appending to it.
                        activity.adapter = new McmtMaintenanceAdapter(activity, data);
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.adapter.notifyDataSetChanged();
                        activity.recyclerView.setVisibility(View.VISIBLE);
                    }else{
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                }else{
                    // On an empty list the recycler view's visibility is left as it was; only the
                    // no-data layout is shown.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }
                // Reached after either branch, so a successful reply always hides the retry
                // layout, even if an earlier failure had shown it.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                // Any exception while filling the list, including a null body, is treated as a
                // connection failure.
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }
        }else{
            // A non-2xx HTTP status uses the same layouts as a transport failure.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsMcmtMaintenance>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);

    }


}
