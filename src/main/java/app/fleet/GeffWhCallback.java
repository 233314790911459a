/*
 * Fills the shift spinner of FormGeffListEfektivitasWh with the shift values found in a list of
 * ClsListGeff rows and makes each selection call the form's loadData. If the request fails,
 * returns a non-2xx code or returns an empty list, the spinner and its listener are left as they
 * were.
 */
package app.fleet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.fpt.activity.FormGeffListEfektivitasWh;
import com.calnovik.general.mtbu.fpt.model.ClsListGeff;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeffWhCallback implements Callback<List<ClsListGeff>> {

    public final FormGeffListEfektivitasWh wh;

    public GeffWhCallback(FormGeffListEfektivitasWh wh) {
        this.wh = wh;
    }

    @Override
    public void onResponse(Call<List<ClsListGeff>> call, Response<List<ClsListGeff>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsListGeff> geffs = response.body();
                if (geffs.size() > 0) {
                    // Collects distinct shifts in first-seen order: rows with shifts A, B, A, C
                    // give A, B, C. contains() compares with equals, so a repeated null shift is
                    // added only once.
                    ArrayList<String> formatter = new ArrayList();
                    for (ClsListGeff geff : geffs) {
                        if (!formatter.contains(geff.getShift())) {
                            formatter.add(geff.getShift());
                        }
                    }
                    // Each spinner entry is the shift string itself, shown with the
                    // temp_item_spinner3 layout and, once open, the dropdown layout set below.
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(wh, R.layout.temp_item_spinner3, formatter);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    wh.shiftSpinner.setAdapter(spinnerArrayAdapter);

                    // Android's Spinner can report its first selection when it is laid out, so
                    // loadData may run once for the first shift without a tap.
                    wh.shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The selected position is not passed on; loadData is called with no
                            // arguments.
                            wh.loadData();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsListGeff>> call, Throwable t) {

    }
}
