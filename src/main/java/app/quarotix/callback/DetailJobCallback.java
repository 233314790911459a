/*
 * Shows the mechanic-today job list on the detail screen. A non-empty reply becomes a new adapter
 * on the recycler view, and an empty one shows the no-data view. An error status or failed call
 * updates the status layouts and ends the pull-to-refresh indicator.
 */
package app.quarotix.callback;

import android.view.View;

import app.dashboard.adapter.MekanikTodayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DetailJobOfMechanicToday;
import com.calnovik.general.mtbu.quarotix.model.ClsMekanikToday;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailJobCallback implements Callback<List<ClsMekanikToday>> {
    /**
     * Screen whose layouts, recycler view and jobLoader field are written by this callback.
     */
    public final DetailJobOfMechanicToday detailJob;

    public DetailJobCallback(DetailJobOfMechanicToday detailJob){
        this.detailJob = detailJob;
    }

    @Override
    public void onFailure(Call<List<ClsMekanikToday>> call, Throwable t) {
        // Transport failure: show the failure view, hide progress and end the refresh gesture so
        // the user can pull again.
        detailJob.failedConnectLayout.setVisibility(View.VISIBLE);
        detailJob.progressLayout.setVisibility(View.GONE);
        detailJob.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsMekanikToday>> call, Response<List<ClsMekanikToday>> response) {
        if (response.isSuccessful()){
            List<ClsMekanikToday> body = response.body();
            if (body.size() > 0){
                if (body.size() > 0){
                    // A fresh adapter is built from each reply rather than updating the old one,
                    // so the list shows exactly the latest body.
                    detailJob.jobLoader = new MekanikTodayAdapter(detailJob, body);
                    detailJob.jobLoader.notifyDataSetChanged();

                    detailJob.recyclerView.setAdapter(detailJob.jobLoader);
                    detailJob.recyclerView.setVisibility(View.VISIBLE);
                }
                else
                {
                    detailJob.noDataLayout.setVisibility(View.VISIBLE);
                    detailJob.helpLayout.setVisibility(View.GONE);
                    detailJob.recyclerView.setVisibility(View.GONE);
                }
                detailJob.swipeRefresh.setRefreshing(false);
            }
            else
            {
                // An empty list only turns on the no-data view; the recycler view keeps whatever
                // visibility it had.
                detailJob.noDataLayout.setVisibility(View.VISIBLE);
            }

            // Progress is hidden for both empty and non-empty successful replies.
            detailJob.progressLayout.setVisibility(View.GONE);
        }
        else
        {
            // An error status is shown as no data rather than as a connection failure, and the
            // failure view is hidden.
            detailJob.noDataLayout.setVisibility(View.VISIBLE);
            detailJob.failedConnectLayout.setVisibility(View.GONE);
            detailJob.progressLayout.setVisibility(View.GONE);
            detailJob.swipeRefresh.setRefreshing(false);
        }
    }
}
