/*
 * Fills the mess spinner of DashboardRealtimeIMSuhuPerTanggal from a list of ClsSuhu records.
 * Distinct getMess values are collected in arrival order, and selecting one calls
 * DashboardRealtimeIMSuhuPerTanggal.loadMess. The adapter is stored in activity.spinnerAdapter,
 * the same field SuhuRoomSpinnerCallback assigns, so that field holds whichever adapter was set
 * last.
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

public class MessSuhuSpinnerCallback implements Callback<List<ClsSuhu>> {

    public final DashboardRealtimeIMSuhuPerTanggal activity;

    public MessSuhuSpinnerCallback(DashboardRealtimeIMSuhuPerTanggal activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        // Unsuccessful responses and failures leave the spinner as it was.
        if (response.isSuccessful()) {
            List<ClsSuhu> suhuList = response.body();
            try {
                ArrayList<String> list = new ArrayList<>();
                // An empty list also leaves the spinner untouched, keeping any earlier adapter and
                // listener.
                if (suhuList.size() > 0) {
                    for (ClsSuhu od : suhuList) {
                        // Keeps the first occurrence of each name and drops the literal "All"; for
                        // example Blok A, All, Blok A, Blok B gives [Blok A, Blok B]. A null
                        // getMess throws here and is caught below.
                        if (!list.contains(od.getMess()) && !od.getMess().equals("All")) {
                            list.add(od.getMess());
                        }
                    }
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, list);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.messSpinner.setAdapter(activity.spinnerAdapter);
                    activity.messSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Every selection reloads through the static loadMess, which receives
                            // the activity rather than using the selected position.
                            DashboardRealtimeIMSuhuPerTanggal.loadMess(activity);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            } catch (Exception ex) {
                // A null body fails at size() and lands here, so it is only logged.
                ViewUtils.logDebugException(ex, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {

    }
}
