/*
 * Handles the Retrofit reply listing equipment repaired by a technician for
 * BreakdownMaintenanceActivity. A true status with at least one item builds a
 * RepairedEquipAdapter, attaches it to partsList and shows the list. A true status with an empty
 * list shows noDataLayout. An HTTP error code, an empty body, a false status and a transport
 * failure all show failedConnectLayout. Every branch hides progressLayout and sets the four views
 * together, so exactly one of the list, no-data view or failure view is visible afterwards.
 */
package app.zaldara.listeners;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetRepairedEquipByTechnician;

import app.zaldara.adapter.RepairedEquipAdapter;

public class RepairedEquipCallback implements Callback<ClsZaldaraReturnGetRepairedEquipByTechnician> {
    /**
     * Activity whose views and historyAdapter this callback replaces; they must exist before the
     * call is enqueued.
     */
    public final BreakdownMaintenanceActivity activity;

    public RepairedEquipCallback(BreakdownMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsZaldaraReturnGetRepairedEquipByTechnician> call, Response<ClsZaldaraReturnGetRepairedEquipByTechnician> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // Unlike BreakdownSparepartCallback, this branch does not store the data on
                    // the activity; it lives only inside the new adapter.
                    if (response.body().getData().size() > 0) {
                        activity.historyAdapter = new RepairedEquipAdapter(activity,
                                response.body().getData());
                        activity.partsList.setAdapter(activity.historyAdapter);
                        activity.historyAdapter.notifyDataSetChanged();
                        activity.progressLayout.setVisibility(View.GONE);
                        activity.noDataLayout.setVisibility(View.GONE);
                        activity.failedConnectLayout.setVisibility(View.GONE);
                        activity.partsList.setVisibility(View.VISIBLE);
                    } else {
                        activity.progressLayout.setVisibility(View.GONE);
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.failedConnectLayout.setVisibility(View.GONE);
                        activity.partsList.setVisibility(View.GONE);
                    }
                } else {
                    // A false status is treated as a failure rather than as no data.
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.GONE);
                    activity.failedConnectLayout.setVisibility(View.VISIBLE);
                    activity.partsList.setVisibility(View.GONE);
                }
            } else {
                activity.progressLayout.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.GONE);
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.partsList.setVisibility(View.GONE);
            }
        } else {
            activity.progressLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.partsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsZaldaraReturnGetRepairedEquipByTechnician> call, Throwable t) {
        t.printStackTrace();
        activity.progressLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.partsList.setVisibility(View.GONE);
    }
}
