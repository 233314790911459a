/*
 * Populates the mess spinner on the temperature dashboard with the distinct getMess values of a
 * ClsSuhu list, in first-seen order. It wires the spinner so each selection calls loadLastUpdate.
 * The new adapter is also stored in the activity's shared spinnerAdapter field. An empty list, a
 * failed call or an exception leaves the spinner as it was, and exceptions are only logged.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhuPeriode;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessSpinnerCallback implements Callback<List<ClsSuhu>> {
    public final DashboardRealtimeIMSuhuPeriode periode;

    public MessSpinnerCallback(DashboardRealtimeIMSuhuPeriode activity_) {
        this.periode = activity_;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            final List<ClsSuhu> dataArray = response.body();

            try {
                ArrayList<String> messData = new ArrayList<>();

                if (dataArray.size() > 0) {
                    for (ClsSuhu d : dataArray) {
                        // Example: [M1, M2, M1] yields [M1, M2].
                        if (!messData.contains(d.getMess())) {
                            messData.add(d.getMess());
                        }
                    }

                    periode.spinnerAdapter = new ArrayAdapter<String>(periode, R.layout.temp_item_spinner3, messData);
                    periode.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    periode.spinnerMess.setAdapter(periode.spinnerAdapter);
                    // KamarSpinnerCallback reads this spinner's selection to decide whether rooms
                    // collapse to "All", so the mess choice must be set before rooms are loaded.
                    periode.spinnerMess.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            DashboardRealtimeIMSuhuPeriode.loadLastUpdate(periode);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * Failures are ignored without any message.
     */
    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {

    }
}
