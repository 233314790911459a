/*
 * Retrofit callback that fills the anomaly-detail screen's list from a server response by writing
 * straight into the activity's public fields. A successful response with rows builds a new
 * AnomaliAdapter, sets it on the activity's RecyclerView and shows the list, while an empty one
 * shows the no-data layout. Network failures, error statuses and exceptions while binding show the
 * failed-connection layout, and every path hides the progress layout.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListOmasObservasiAnomaliDetail;
import com.calnovik.omas.model.ClsOPAAnomali;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnomaliDetailCallback implements Callback<List<ClsOPAAnomali>> {

    /**
     * Screen whose layouts, RecyclerView and adapter field this callback rewrites; it is held for
     * the callback's lifetime.
     */
    public final ListOmasObservasiAnomaliDetail activity;


    public AnomaliDetailCallback(ListOmasObservasiAnomaliDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsOPAAnomali>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsOPAAnomali>> call, Response<List<ClsOPAAnomali>> response) {
        if (response.isSuccessful()) {
            try {
                    List<ClsOPAAnomali> dataNotif = response.body();
                    // A null body throws on this size check and is handled by the catch like any
                    // other binding error.
                    if(dataNotif.size() > 0){
                        if(dataNotif.size() > 0) {
                            activity.adapter = new AnomaliAdapter(activity, dataNotif, new AnomaliAdapter.AnomaliAdapterListener(){

                            });
                            activity.adapter.notifyDataSetChanged();
                            activity.recyclerView.setAdapter(activity.adapter);
                            activity.recyclerView.setVisibility(View.VISIBLE);
                        } else{
                            activity.noDataLayout.setVisibility(View.VISIBLE);
                            activity.recyclerView.setVisibility(View.GONE);
                        }
                    }else {
                        // On an empty list only the no-data layout is shown; the RecyclerView's
                        // visibility and adapter are left as they were.
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                    }

                    // Skipped when anything above throws; the catch below hides the progress layout then.
                    activity.failedConnectLayout.setVisibility(View.GONE);
                    activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception e){
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }
        } else {
            // An error status code gets the same screen state as a transport failure.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
