/*
 * Fills the room spinner on the temperature dashboard from a ClsSuhu list, keeping the distinct
 * getKamar values in first-seen order. When the mess spinner currently shows "All", the room
 * spinner offers only "All". Otherwise it offers the distinct rooms. It then attaches a listener
 * so each room selection calls loadHumidity. The new adapter also replaces the activity's shared
 * spinnerAdapter field, which the mess spinner callback writes as well.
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

public class KamarSpinnerCallback implements Callback<List<ClsSuhu>> {
    public final DashboardRealtimeIMSuhuPeriode periode;

    public KamarSpinnerCallback(DashboardRealtimeIMSuhuPeriode activity_) {
        this.periode = activity_;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            final List<ClsSuhu> dataArray = response.body();

            try {
                ArrayList<String> kamarData = new ArrayList<>();

                // An empty list changes nothing: the room spinner keeps its previous items and
                // listener.
                if (dataArray.size() > 0) {
                    for (ClsSuhu d : dataArray) {
                        // Example: rooms [101, 102, 101] become [101, 102].
                        if (!kamarData.contains(d.getKamar())) {
                            kamarData.add(d.getKamar());
                        }
                    }
                    // spinnerMess must already have a selected item; if it is null the call
                    // throws, the exception is only logged, and the room spinner is left as it
                    // was.
                    if (periode.spinnerMess.getSelectedItem().toString().equals("All")) {
                        ArrayList<String> kamarDataAll = new ArrayList<>();
                        kamarDataAll.add("All");
                        periode.spinnerAdapter = new ArrayAdapter<String>(periode, R.layout.temp_item_spinner3, kamarDataAll);
                        periode.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        periode.spinnerKamar.setAdapter(periode.spinnerAdapter);
                    } else {
                        periode.spinnerAdapter = new ArrayAdapter<String>(periode, R.layout.temp_item_spinner3, kamarData);
                        periode.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        periode.spinnerKamar.setAdapter(periode.spinnerAdapter);
                    }

                    // This replaces any earlier listener on spinnerKamar; the position is not
                    // passed on, so loadHumidity reads the selection from the activity itself.
                    periode.spinnerKamar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            DashboardRealtimeIMSuhuPeriode.loadHumidity(periode);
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
     * Failures are ignored; the room spinner keeps its previous contents.
     */
    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {

    }
}
