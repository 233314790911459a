/*
 * Retrofit callback that fills the fleet screen's loader spinner and triggers the list load. From
 * a successful non-empty response it builds "All" followed by each distinct loader in first-seen
 * order, installs that list in egiSpinner, and records the selection in filterText before calling
 * GetList. Each later selection updates filterText and calls GetList again. An empty result shows
 * the no-data layout, while HTTP errors and connection failures change nothing.
 */
package app.galvibex.callback;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.galvibex.activity.GalvibexListProductivityPerFleet;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaulerLoaderCallback implements Callback<List<ClsGalvibexListProductionHauler>> {
    /**
     * Screen whose spinner, adapter, filter text and list loading are driven from here.
     */
    private final GalvibexListProductivityPerFleet fleet;

    public HaulerLoaderCallback(GalvibexListProductivityPerFleet fleet) {
        this.fleet = fleet;
    }

    @Override
    public void onResponse(Call<List<ClsGalvibexListProductionHauler>> call, Response<List<ClsGalvibexListProductionHauler>> response) {
        if(response.isSuccessful()) {
            // A successful response with a null body throws at result.size(); the catch below only
            // logs it.
            List<ClsGalvibexListProductionHauler> result = response.body();
            try {
                List<String> list = new ArrayList<>();
                if(result.size() > 0) {
                    // "All" always comes first, ahead of the loader names.
                    list.add("All");

                    for (ClsGalvibexListProductionHauler hauler : result) {
                        // Duplicates are dropped, so loaders [X, Y, X] give ["All", "X", "Y"].
                        if(!list.contains(hauler.getLoader())) {
                            list.add(hauler.getLoader());
                        }
                    }
                    fleet.dropdownAdapter = new ArrayAdapter<>(fleet, R.layout.temp_item_spinner3, list);
                    fleet.dropdownAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    fleet.egiSpinner.setAdapter(fleet.dropdownAdapter);

                    // A newly set non-empty adapter selects position 0, so filterText starts as
                    // "All" before the first GetList.
                    fleet.filterText = fleet.egiSpinner.getSelectedItem().toString();
                    fleet.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // filterText must be updated before GetList, which runs after this
                            // assignment.
                            fleet.filterText = fleet.egiSpinner.getSelectedItem().toString();
                            String filter = fleet.loadState;
                            fleet.GetList();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    String filter = fleet.loadState;
                    // The list is loaded once here, independently of the listener.
                    fleet.GetList();
                } else {
                    // No loaders means no list load. Only the no-data layout is shown.
                    fleet.noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.d("error", e.getMessage());
            }
        }
    }

    /**
     * Failures are ignored, so the spinner keeps its previous contents.
     */
    @Override
    public void onFailure(Call<List<ClsGalvibexListProductionHauler>> call, Throwable t) {

    }
}
