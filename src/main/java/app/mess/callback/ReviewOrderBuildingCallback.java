/*
 * Fills MessExReviewOrder's building spinner from the order list returned by the server. The list
 * is stored in activity.allOrders and reduced to distinct building names behind a "-PILIH GEDUNG-"
 * placeholder. The spinner is preselected on activity.gedung, and picking an item calls
 * MessExReviewOrder.populateFloors. An empty list hides orderList and shows noDataLayout.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrder;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewOrderBuildingCallback implements Callback<List<ClsMess>> {
    public final MessExReviewOrder activity;
    public ReviewOrderBuildingCallback(MessExReviewOrder activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        if (response.isSuccessful()) {
            // A null body is stored as it is; the size call below then throws, the catch only logs
            // it, and the spinner is left untouched.
            this.activity.allOrders = response.body();
            try {
                List<String> buildings = new ArrayList();
                buildings.add("-PILIH GEDUNG-");
                if (this.activity.allOrders.size() > 0) {
                    Iterator iterator = this.activity.allOrders.iterator();

                    while (iterator.hasNext()) {
                        ClsMess mess = (ClsMess) iterator.next();
                        // Only first occurrences are kept and "All" is dropped; for example, "A",
                        // "All", "A", "B" gives "-PILIH GEDUNG-", "A", "B". A null building name
                        // throws in equals and stops the setup through the catch.
                        if (!(buildings.contains(mess.getGedung())) && !mess.getGedung().equals("All")) {
                            buildings.add(mess.getGedung());
                        }
                    }

                    this.activity.floorAdapter = new ArrayAdapter(this.activity, R.layout.temp_item_spinner3, buildings);
                    this.activity.floorAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    this.activity.gedungSpinner.setAdapter(this.activity.floorAdapter);
                    // indexOf returns -1 when activity.gedung is not among the names.
                    this.activity.gedungSpinner.setSelection(buildings.indexOf(this.activity.gedung));
                    this.activity.gedungSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            MessExReviewOrder.populateFloors(ReviewOrderBuildingCallback.this.activity);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    this.activity.orderList.setVisibility(View.GONE);
                    this.activity.noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }

    }

    /**
     * Network failures change no views.
     */
    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {

    }
}
