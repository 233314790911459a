/*
 * Fills the repair tab of SAPTasklist from the server. Each outcome first stops the swipe-refresh
 * spinner, hides loadingLayout, and then shows either dataPanel or failedLayout. A true status
 * replaces repairItems in place and shows repairList or noDataRepairLayout inside dataPanel,
 * depending on whether the list is empty. Failures pass an error code with statusText to
 * ApiContainer.showErrorCode: 522 when the request itself failed, 500 for a false status, and the
 * HTTP status code for a null body.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.SAPTasklist;
import com.calnovik.sap.models.ResponseSAPTasklist;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistPerbaikanCallback implements Callback<ResponseSAPTasklist> {

    public final SAPTasklist activity;

    public TasklistPerbaikanCallback(SAPTasklist activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAPTasklist> call, Throwable t) {
        // Stopped first in both callbacks, so a pull-to-refresh stops spinning however the request
        // ends.
        activity.swipeRefresh.setRefreshing(false);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.dataPanel.setVisibility(View.GONE);
        ApiContainer.showErrorCode(activity,522, activity.statusText);
    }

    @Override
    public void onResponse(Call<ResponseSAPTasklist> call, Response<ResponseSAPTasklist> response) {
        activity.swipeRefresh.setRefreshing(false);
        if (response.body() != null) {
            if (response.body().isStatus()) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.failedLayout.setVisibility(View.GONE);
                activity.dataPanel.setVisibility(View.VISIBLE);
                // Cleared and refilled rather than reassigned, so repairAdapter keeps wrapping the
                // same list object.
                activity.repairItems.clear();
                activity.repairItems.addAll(response.body().getTasklistPerbaikan());
                // An empty reply swaps the list for the no-data layout; dataPanel itself stays
                // visible.
                if (activity.repairItems.size() == 0) {
                    activity.noDataRepairLayout.setVisibility(View.VISIBLE);
                    activity.repairList.setVisibility(View.GONE);
                }else {
                    activity.noDataRepairLayout.setVisibility(View.GONE);
                    activity.repairList.setVisibility(View.VISIBLE);
                    // The adapter is notified only when the list is shown; the empty branch hides
                    // the list instead.
                    activity.repairAdapter.notifyDataSetChanged();
                }
            } else {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.failedLayout.setVisibility(View.VISIBLE);
                activity.dataPanel.setVisibility(View.GONE);
                ApiContainer.showErrorCode(activity,500, activity.statusText);
            }
        } else {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.dataPanel.setVisibility(View.GONE);
            // A null body passes the HTTP status itself, so a 404 reply shows 404 rather than 500.
            ApiContainer.showErrorCode(activity,response.code(), activity.statusText);
        }
    }


}
