/*
 * Loads the meal-session list for MessExReviewOrderSummary and puts it into sessionSpinner. The
 * reply body is stored in activity.items. The spinner gets a fixed prompt "-PILIH SESI MAKAN-"
 * followed by each record's getSesi() value. An empty list hides the recycler view and shows the
 * no-data layout instead. Error replies and transport failures change nothing on screen.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderSummary;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewOrderSummarySesiCallback implements Callback<List<ClsMess>> {

    private final MessExReviewOrderSummary activity;

    public ReviewOrderSummarySesiCallback(MessExReviewOrderSummary activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        if (response.isSuccessful()) {
            // activity.items is assigned before any check, so a null body is stored as well. The
            // size() call below then throws, and the exception is only logged.
            activity.items = response.body();

            try {
                ArrayList<String> citylist = new ArrayList<>();
                // The prompt sits at index 0, so spinner position n maps to activity.items.get(n -
                // 1). For example, position 2 is the second session.
                citylist.add("-PILIH SESI MAKAN-");
                if (activity.items.size() > 0) {
                    for (ClsMess city : activity.items) {
                        // Values are added as they come, with no duplicate removal, unlike the
                        // other spinner callbacks. The list lines up with activity.items one to
                        // one.
                        citylist.add(city.getSesi());
                    }
                    activity.sessionAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3, citylist);
                    activity.sessionAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.sessionSpinner.setAdapter(activity.sessionAdapter);

                    // The selection listener is empty, so choosing a session starts nothing from
                    // here.
                    activity.sessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                } else {
                    // With no sessions, the list area gives way to the no-data view. The spinner
                    // keeps whatever adapter it had.
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.VISIBLE);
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
