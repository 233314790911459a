/*
 * Fills the wind list screen from a server reply. A successful non-empty reply builds a new
 * WindListAdapter with a row click that does nothing, installs it on the activity's RecyclerView,
 * and shows the title and list. An empty reply shows the no-data layout. Every path ends with the
 * loading layout hidden, and unsuccessful replies, network failures and exceptions show the failed
 * layout.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPocketWind;
import com.calnovik.omas.model.ClsWind;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindListCallback implements Callback<List<ClsWind>> {

    public final ListPocketWind activity;

    public WindListCallback(ListPocketWind activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWind>> call, Response<List<ClsWind>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsWind> results;
                results = response.body();

                if (results.size() > 0) {
                    if (results.size() > 0) {
                        // A new adapter over the new list replaces any earlier one on each
                        // successful load, so a reload does not add to the old rows.
                        activity.adapter = new WindListAdapter(activity, results, new WindListAdapter.WindItemClickListener() {
                            @Override
                            public void onItemClick(ClsWind item) {

                            }
                        });
                        // Runs before the adapter is attached; setAdapter then lays out the rows
                        // on its own.
                        activity.adapter.notifyDataSetChanged();
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.titleLayout.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.VISIBLE);

                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.titleLayout.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Only the no-data layout is shown here; the title and list keep whatever
                    // visibility they had before.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Skipped when an exception is thrown, for example on a null body; the catch
                // block then shows the failed layout instead.
                activity.failedLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                activity.failedLayout.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
            }
        } else {
            // A reply outside the 2xx range is handled the same way as a network failure.
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Network errors and failures to process the reply land here and show the failed layout.
     */
    @Override
    public void onFailure(Call<List<ClsWind>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
