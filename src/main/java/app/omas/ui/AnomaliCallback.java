/*
 * Turns the result of a Retrofit request for anomaly records into the visibility state of the
 * owning activity's views. Every handled outcome hides the progress layout. A transport failure or
 * a non-success HTTP status shows the failed-connect layout instead of any list. The callback
 * writes straight into the activity's public fields, including its adapter, so it must run while
 * that activity's views exist.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListOmasObservasiAnomali;
import com.calnovik.omas.model.ClsOPAAnomali;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnomaliCallback implements Callback<List<ClsOPAAnomali>>
{
    /**
     * Activity whose public layouts, recycler view and adapter field this callback sets.
     */
    public final ListOmasObservasiAnomali activity;

    public AnomaliCallback(ListOmasObservasiAnomali activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsOPAAnomali>> call, Throwable t)
    {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsOPAAnomali>> call, Response<List<ClsOPAAnomali>> response)
    {
        // A non-2xx status goes to the else branch and is shown the same way as onFailure.
        if(response.isSuccessful())
        {
            try
            {
                List<ClsOPAAnomali> anomaliList = response.body();
                if(anomaliList != null && anomaliList.size() > 0)
                {
                    if(anomaliList.size() > 0)
                    {
                        // The new adapter replaces any earlier one on the activity and gets a
                        // click listener that overrides no methods.
                        activity.adapter = new AnomaliListAdapter(activity, anomaliList, new AnomaliListAdapter.AnomaliItemClickListener()
                        {
                        });
                        activity.adapter.notifyDataSetChanged();
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // show no data layout
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        // hide recyclerview
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // For a null or empty body only the no-data layout is shown; the recycler
                    // view's visibility is left as it was.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // hide failed connect layout and progress layout
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch(Exception ex) {}


        }
        else
        {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
