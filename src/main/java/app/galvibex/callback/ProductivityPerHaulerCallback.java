/*
 * Retrofit callback that shows the per-hauler productivity list on its activity. A successful
 * non-empty reply gets a new adapter grouped by the activity's current filter mode and shows the
 * recycler over the no-data view. An empty reply swaps the two, and a non-2xx reply or a transport
 * failure shows the failure view. The loading view is hidden on every path.
 */
package app.galvibex.callback;

import android.view.View;

import com.calnovik.general.mtbu.galvibex.activity.GalvibexListProductivityPerHauler;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;

import java.util.List;

import app.galvibex.hauler.adapter.ProductionHaulerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductivityPerHaulerCallback implements Callback<List<ClsGalvibexListProductionHauler>> {
    public final GalvibexListProductivityPerHauler activity;

    public ProductivityPerHaulerCallback(GalvibexListProductivityPerHauler activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGalvibexListProductionHauler>> call, Throwable t) {
        // Handle failure here
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGalvibexListProductionHauler>> call, Response<List<ClsGalvibexListProductionHauler>> response) {
        // The page index is set to 2 on every response, before the status is checked, so it
        // changes even when the reply is non-2xx; onFailure leaves it unchanged.
        activity.pageIndex = 2;
        if (response.isSuccessful()) {
            List<ClsGalvibexListProductionHauler>  dataList = response.body();
            if (dataList.size() > 0) {
                // The filter mode becomes the adapter's group key, which picks between the
                // fleet-only and hauler-plus-fleet row titles and decides which fields the filter
                // searches.
                activity.haulerAdapter = new ProductionHaulerAdapter(activity, dataList,activity.filterMode) ;
                activity.haulerRecycler.setAdapter(activity.haulerAdapter);
                activity.haulerAdapter.notifyDataSetChanged();
                activity.haulerRecycler.setVisibility(View.VISIBLE);
                activity.noDataLayout.setVisibility(View.GONE);


            } else {
                // On an empty list the recycler is hidden behind the no-data view.
                activity.haulerRecycler.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            activity.loadingLayout.setVisibility(View.GONE);
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
