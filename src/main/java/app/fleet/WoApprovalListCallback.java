/*
 * Retrofit callback that loads approval work orders into FormApprovalWo's fleetList. A successful,
 * non-empty response installs a new ApprovalWoAdapter and shows the list while hiding the no-data
 * and connection-failure layouts; an empty response shows the no-data layout instead. Every path
 * ends by hiding progressLayout and stopping the swipe-refresh spinner, so a pull-to-refresh does
 * not stay spinning after a reply or failure.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.model.ClsApprovalWO;
import com.calnovik.general.mtbu.fpt.activity.FormApprovalWo;

import app.ui.list.ApprovalWoAdapter;

import java.util.List;

public class WoApprovalListCallback implements retrofit2.Callback<List<ClsApprovalWO>> {

    private final FormApprovalWo activity;

    public WoApprovalListCallback(FormApprovalWo activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsApprovalWO>> call, retrofit2.Response<List<ClsApprovalWO>> response) {
        if (response.isSuccessful()) {
            List<ClsApprovalWO> cloudModels = response.body();

            if (cloudModels.size() > 0) {
                if (cloudModels.size() > 0) {
                    // A fresh adapter is built on every response, given an anonymous
                    // ApprovalWoListener with an empty body.
                    activity.fleetList.setAdapter(new ApprovalWoAdapter(cloudModels, new ApprovalWoAdapter.ApprovalWoListener() {
                    }));

                    activity.fleetList.setVisibility(View.VISIBLE);
                    activity.noDataLayout.setVisibility(View.GONE);
                    // Hiding failedConnectLayout here clears an error left by an earlier failed
                    // attempt once a retry succeeds.
                    activity.failedConnectLayout.setVisibility(View.GONE);
                } else {
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.fleetList.setVisibility(View.GONE);
                }
            } else {
                // An empty list shows the no-data layout and hides the list.
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.fleetList.setVisibility(View.GONE);
                activity.failedConnectLayout.setVisibility(View.GONE);
            }

            activity.progressLayout.setVisibility(View.GONE);
            activity.swipeRefreshLayout.setRefreshing(false);
        } else {
            // An error status only shows the connection-failure layout and leaves the list and
            // no-data layouts as they were.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsApprovalWO>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
