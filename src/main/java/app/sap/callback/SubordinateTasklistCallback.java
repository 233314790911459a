/*
 * Retrofit callback that fills the subordinate-assignment tab of the SAPTasklist screen. It always
 * stops the swipe-refresh indicator first. It then shows either the shared data panel or the
 * shared failure layout, along with an error code in statusText. The subordinateItems list is
 * refilled in place, and its own no-data layout and list are switched. The loading, failed and
 * data layouts are also set by the approval and system-assignment callbacks, so whichever call
 * finishes last decides which of them is visible.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.SAPTasklist;
import com.calnovik.sap.models.ResponseSAPTasklist;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubordinateTasklistCallback implements Callback<ResponseSAPTasklist> {

    private final SAPTasklist tasklist;

    public SubordinateTasklistCallback(SAPTasklist tasklist){
        this.tasklist = tasklist;
    }

    @Override
    public void onFailure(Call<ResponseSAPTasklist> call, Throwable t) {
        // The refresh indicator is stopped on every path, so a failed pull-to-refresh does not
        // keep spinning.
        tasklist.swipeRefresh.setRefreshing(false);

        tasklist.loadingLayout.setVisibility(View.GONE);
        tasklist.failedLayout.setVisibility(View.VISIBLE);
        tasklist.dataPanel.setVisibility(View.GONE);

        // 522 marks a call with no response and 500 a false status. A null response.body() shows
        // response.code() instead.
        ApiContainer.setErrorCode(tasklist, 522, tasklist.statusText);
    }

    @Override
    public void onResponse(Call<ResponseSAPTasklist> call, Response<ResponseSAPTasklist> response) {
        tasklist.swipeRefresh.setRefreshing(false);

        // Whether the body is null decides which code is shown: 500 for a false status, or the
        // HTTP code for a missing body.
        if (response.body() != null){
            if (response.body().isStatus()){
                // Success shows the shared data panel. A failure reported by another tasklist
                // callback can still hide it afterwards.
                tasklist.loadingLayout.setVisibility(View.GONE);
                tasklist.failedLayout.setVisibility(View.GONE);
                tasklist.dataPanel.setVisibility(View.VISIBLE);

                // clear() before addAll stops a refresh from appending a second copy of the
                // assignments.
                tasklist.subordinateItems.clear();
                tasklist.subordinateItems.addAll(response.body().getTasklistAssignmentBawahan());

                // An empty result shows only this tab's no-data layout. The adapter is notified
                // only when there are items.
                if (tasklist.subordinateItems.size() == 0){
                    tasklist.noDataSubordinateLayout.setVisibility(View.VISIBLE);
                    tasklist.subordinateList.setVisibility(View.GONE);
                }
                else{
                    tasklist.noDataSubordinateLayout.setVisibility(View.GONE);
                    tasklist.subordinateList.setVisibility(View.VISIBLE);
                    tasklist.subordinateAdapter.notifyDataSetChanged();
                }
            }
            else{
                tasklist.loadingLayout.setVisibility(View.GONE);
                tasklist.failedLayout.setVisibility(View.VISIBLE);
                tasklist.dataPanel.setVisibility(View.GONE);

                ApiContainer.setErrorCode(tasklist, 500, tasklist.statusText);
            }
        }
        else{
            tasklist.loadingLayout.setVisibility(View.GONE);
            tasklist.failedLayout.setVisibility(View.VISIBLE);
            tasklist.dataPanel.setVisibility(View.GONE);

            // With no parsed body, the HTTP status code is shown, for example 404 or 500, whatever
            // the server returned.
            ApiContainer.setErrorCode(tasklist, response.code(), tasklist.statusText);
        }
    }
}
