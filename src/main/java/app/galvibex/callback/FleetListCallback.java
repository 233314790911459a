/*
 * Retrofit callback that shows the productivity-per-fleet list in the screen's RecyclerView. A
 * non-empty successful body gets a new ProductionHaulerAdapter, while an empty one shows the
 * no-data layout. HTTP errors and connection failures both show the connection-error layout.
 */
package app.galvibex.callback;

import android.view.View;

import com.calnovik.general.mtbu.galvibex.activity.GalvibexListProductivityPerFleet;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;

import java.util.List;

import app.galvibex.hauler.adapter.ProductionHaulerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetListCallback implements Callback<List<ClsGalvibexListProductionHauler>> {
    /**
     * Screen whose recycler, layouts, page index and load state are read and written here.
     */
    private final GalvibexListProductivityPerFleet fleet;

    public FleetListCallback(GalvibexListProductivityPerFleet fleet) {
        this.fleet = fleet;
    }

    @Override
    public void onFailure(Call<List<ClsGalvibexListProductionHauler>> call, Throwable t) {
        fleet.failedConnectLayout.setVisibility(View.VISIBLE);
        fleet.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGalvibexListProductionHauler>> call, Response<List<ClsGalvibexListProductionHauler>> response) {
        // pageIndex is set to 2 before the success check, so it changes even when the response is
        // an HTTP error.
        fleet.pageIndex = 2;
        if(response.isSuccessful()) {
            List<ClsGalvibexListProductionHauler> result = response.body();
            // body() is dereferenced directly, so a successful response with a null body throws
            // here.
            if(result.size() > 0) {

                // Each response replaces the adapter with a new one built from this result and the
                // screen's current loadState.
                fleet.listAdapter = new ProductionHaulerAdapter(fleet, result, fleet.loadState);
                fleet.unitRecycler.setAdapter(fleet.listAdapter);
                fleet.listAdapter.notifyDataSetChanged();
                fleet.unitRecycler.setVisibility(View.VISIBLE);
                fleet.noDataLayout.setVisibility(View.GONE);

            } else {
                // An empty list hides the recycler so no rows from an earlier result stay visible.
                fleet.unitRecycler.setVisibility(View.GONE);
                fleet.noDataLayout.setVisibility(View.VISIBLE);
            }
            fleet.progressLayout.setVisibility(View.GONE);
        } else {
            fleet.failedConnectLayout.setVisibility(View.VISIBLE);
            fleet.progressLayout.setVisibility(View.GONE);
        }
    }
}
