/*
 * Fills the room spinner of DashboardRealtimeIMSuhuPerTanggal with distinct getKamar values from a
 * ClsSuhu list. Choosing a room triggers three loads on the activity: loadSuhuByDate,
 * loadHumidityByDate and loadKamarByDate, in that order. The adapter goes into
 * activity.spinnerAdapter, the same field MessSuhuSpinnerCallback writes, so the later of the two
 * responses decides what that field references.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhuPerTanggal;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuhuRoomSpinnerCallback implements Callback<List<ClsSuhu>> {

    public final DashboardRealtimeIMSuhuPerTanggal activity;

    public SuhuRoomSpinnerCallback(DashboardRealtimeIMSuhuPerTanggal activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        // Error responses and failures leave the room spinner as it was.
        if (response.isSuccessful()) {
            List<ClsSuhu> suhuList = response.body();
            try {
                ArrayList<String> list = new ArrayList<>();
                // An empty list keeps the previous adapter and listener in place.
                if (suhuList.size() > 0) {
                    for (ClsSuhu od : suhuList) {
                        // Duplicates are dropped while first-seen order is kept, so rooms 101,
                        // 102, 101 become [101, 102]. Unlike the mess spinner, no "All" entry is
                        // filtered out here.
                        if (!list.contains(od.getKamar())) {
                            list.add(od.getKamar());
                        }
                    }
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, list);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.kamarSpinner.setAdapter(activity.spinnerAdapter);
                    activity.kamarSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Each selection starts all three requests regardless of the chosen
                            // position; the loaders get only the activity.
                            DashboardRealtimeIMSuhuPerTanggal.loadSuhuByDate(activity);
                            DashboardRealtimeIMSuhuPerTanggal.loadHumidityByDate(activity);
                            DashboardRealtimeIMSuhuPerTanggal.loadKamarByDate(activity);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            } catch (Exception ex) {
                // A null body fails at size() and is only logged here.
                ViewUtils.logDebugException(ex, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {

    }
}
