/*
 * Retrofit callback for reloading the fatigue follow-up list, with the same flow as
 * FollowupFatigueCallback except for the views it touches on data and on empty. Rows from a
 * successful response become a new FollowupFatigueAdapter built with the activity's lastSearch
 * text, set on the RecyclerView, which is made visible. An empty list only makes the no-data
 * layout visible. Every outcome hides the progress layout and stops the swipe-to-refresh spinner.
 * Failures, error statuses and exceptions also show the failed-connection layout.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FollowupFatigueNonOPa;
import com.calnovik.omas.model.ClsFollupFatigueNonOpa;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowupFatigueRetryCallback implements Callback<List<ClsFollupFatigueNonOpa>> {

    /**
     * Screen whose layouts, RecyclerView, swipe refresh and adapter field this callback updates.
     */
    public final FollowupFatigueNonOPa  activity;

    public FollowupFatigueRetryCallback(FollowupFatigueNonOPa activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsFollupFatigueNonOpa>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsFollupFatigueNonOpa>> call, Response<List<ClsFollupFatigueNonOpa>> response) {
        if (response.isSuccessful()) {
            try {

                    List<ClsFollupFatigueNonOpa> dataNotif = response.body();
                    // A null body throws on this size check and ends in the catch, which shows the
                    // failed-connection layout.
                    if(dataNotif.size() > 0){
                        if(dataNotif.size() > 0){
                            // The adapter is rebuilt from scratch on each reload, so any state
                            // kept in the previous adapter is dropped.
                            activity.adapter = new FollowupFatigueAdapter(activity, dataNotif, activity.lastSearch, new FollowupFatigueAdapter.ItemListener() {

                            });
                            activity.adapter.notifyDataSetChanged();
                            activity.recyclerView.setAdapter(activity.adapter);
                            // Only the list is made visible here; the no-data layout keeps
                            // whatever visibility it already had.
                            activity.recyclerView.setVisibility(View.VISIBLE);
                        } else{
                            activity.noDataLayout.setVisibility(View.VISIBLE);
                            activity.containerLayout.setVisibility(View.GONE);
                            activity.recyclerView.setVisibility(View.GONE);
                        }
                    }else {
                        // The RecyclerView's visibility and adapter are left unchanged on an empty
                        // result.
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                    }

                // Skipped when an exception is thrown above; the catch below hides progress and refresh.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.swipeRefresh.setRefreshing(false);

            }catch(Exception ignored){
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.swipeRefresh.setRefreshing(false);
            }
        } else {
            // An error status shows the failed-connection layout and stops the refresh spinner.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
