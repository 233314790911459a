/*
 * Retrofit callback that loads the fatigue follow-up list into its screen by writing the
 * activity's public views and adapter field. Rows from a successful response go into a new
 * FollowupFatigueAdapter built with the activity's lastSearch text. That adapter is set on the
 * RecyclerView and the no-data layout is hidden, while an empty list shows the no-data layout
 * instead. Network failures, error statuses and exceptions show the failed-connection layout.
 * Every outcome hides the progress layout and stops the swipe-to-refresh spinner, so the list can
 * be pulled again.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FollowupFatigueNonOPa;
import com.calnovik.omas.model.ClsFollupFatigueNonOpa;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowupFatigueCallback implements Callback<List<ClsFollupFatigueNonOpa>> {
    
    /**
     * Screen whose layouts, RecyclerView, swipe refresh and adapter field both callback methods
     * update.
     */
    public final FollowupFatigueNonOPa activity;


    public FollowupFatigueCallback(FollowupFatigueNonOPa activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsFollupFatigueNonOpa>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        // Clearing the refresh state here means a pull-to-refresh that ends in a dropped
        // connection does not leave the indicator running.
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsFollupFatigueNonOpa>> call, Response<List<ClsFollupFatigueNonOpa>> response) {
        if (response.isSuccessful()) {
            try {
                    // A null body makes the size check below throw, which the catch turns into the
                    // failed-connection view.
                    List<ClsFollupFatigueNonOpa> dataNotif = response.body();
                    // The inner size check repeats this one, so its else branch is never reached;
                    // empty results show the no-data layout and hide the list.
                    if(dataNotif.size() > 0) {
                        if(dataNotif.size() > 0){
                            // lastSearch is read when the response arrives, so the new adapter
                            // gets whatever search text the activity holds at that moment.
                            activity.adapter = new FollowupFatigueAdapter(activity, dataNotif, activity.lastSearch, new FollowupFatigueAdapter.ItemListener() {
                          
                            });
                            activity.adapter.notifyDataSetChanged();
                            activity.recyclerView.setAdapter(activity.adapter);
                            activity.recyclerView.setVisibility(View.VISIBLE);
                            activity.noDataLayout.setVisibility(View.GONE);
                        } else{
                            activity.noDataLayout.setVisibility(View.VISIBLE);
                            activity.containerLayout.setVisibility(View.GONE);
                            activity.recyclerView.setVisibility(View.GONE);
                        }
                    }else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                
                // Reached only when nothing above threw; an exception shows the failure layout,
                // hides progress and stops the refresh spinner in the catch below.
                activity.failedConnectLayout.setVisibility(View.GONE);
                // Progress is hidden on success too, so after this point none of the loading
                // indicators remain visible.
                activity.progressLayout.setVisibility(View.GONE);
                activity.swipeRefresh.setRefreshing(false);
            }catch(Exception e){
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.swipeRefresh.setRefreshing(false);
            }
        } else {
            // An error status code hides progress and stops the refresh spinner.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
