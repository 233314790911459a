/*
 * Retrofit callback that loads the fleet-to-hauler mapping list into MapingFleetHauler's
 * RecyclerView and switches the screen's state layouts. A failure or an unsuccessful status shows
 * the failed-connection layout. A non-empty list gets a new FleetHaulerAdapter, the list is shown
 * and the no-data layout is hidden, while an empty list shows the no-data layout. The progress
 * layout is hidden in every branch.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.model.ClsMapingFleetHauler;
import com.calnovik.general.mtbu.fpt.activity.MapingFleetHauler;

import app.ui.list.FleetHaulerAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaulerListCallback implements Callback<List<ClsMapingFleetHauler>> {
    public final MapingFleetHauler hauler;

    public HaulerListCallback(MapingFleetHauler hauler) {
        this.hauler = hauler;
    }

    @Override
    public void onFailure(Call<List<ClsMapingFleetHauler>> call, Throwable t) {
        hauler.failledConnectLayout.setVisibility(View.VISIBLE);
        hauler.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsMapingFleetHauler>> call, Response<List<ClsMapingFleetHauler>> response) {
        if (response.isSuccessful()) {
            List<ClsMapingFleetHauler> mapingList = response.body();

            if (mapingList.size() > 0) {
                // Each successful load builds a fresh adapter that replaces any earlier one; its
                // callback is an anonymous implementation with no overrides.
                hauler.mapingAdapter = new FleetHaulerAdapter(mapingList, new FleetHaulerAdapter.FleetHaulerCallback() {
                });
                hauler.fleetList.setAdapter(hauler.mapingAdapter);
                // The adapter is new and already set on the list, so this call redraws the rows
                // from mapingList.
                hauler.mapingAdapter.notifyDataSetChanged();

                hauler.fleetList.setVisibility(View.VISIBLE);
                hauler.noDataLayout.setVisibility(View.GONE);
            } else {
                hauler.noDataLayout.setVisibility(View.VISIBLE);
            }

            hauler.progressLayout.setVisibility(View.GONE);
        } else {
            hauler.failledConnectLayout.setVisibility(View.VISIBLE);
            hauler.progressLayout.setVisibility(View.GONE);
        }
    }
}
