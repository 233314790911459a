/*
 * Fills the building dropdown of the order-summary screen from a list of order records returned by
 * the server. The response body is stored in the activity's filteredItems field. The distinct
 * building names, in first-seen order, follow two fixed leading entries, and OrderSummaryCallback
 * later compares the spinner's selected text with those two entries to choose its statistics text.
 * An empty list hides the recycler view and shows the no-data layout instead of building an
 * adapter.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderSummary;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class GedungSpinnerCallback implements retrofit2.Callback<List<ClsMess>> {
    public final MessExReviewOrderSummary summary;

    public GedungSpinnerCallback(MessExReviewOrderSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        if (response.isSuccessful()) {
            final List<ClsMess> m = response.body();
            summary.filteredItems = m;
            try {
                List<String> buildingList = new ArrayList<>();
                buildingList.add("-PILIH GEDUNG-");
                buildingList.add("ALL");
                // A null body makes size() throw here; the catch below logs it and the spinner is
                // left as it was.
                if (summary.filteredItems.size() > 0) {
                    for (ClsMess r : summary.filteredItems) {
                        // Names already present are skipped so each building appears once; e.g.
                        // records for A, B, A give "-PILIH GEDUNG-", "ALL", A, B.
                        if (buildingList.contains(r.getGedung())) continue;
                        buildingList.add(r.getGedung());
                    }
                    summary.buildingAdapter = new ArrayAdapter<>(summary, R.layout.temp_item_spinner3, buildingList);
                    summary.buildingAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    summary.buildingSpinner.setAdapter(summary.buildingAdapter);
                    // Both listener methods are empty, so picking a building triggers no reload
                    // from this class.
                    summary.buildingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                } else {
                    summary.recyclerView.setVisibility(View.GONE);
                    summary.noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {
    }
}
