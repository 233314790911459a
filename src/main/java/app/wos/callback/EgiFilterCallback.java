/*
 * Fills the activity's EGI spinner from a list of unit locations returned by a Retrofit call, then
 * makes each selection store the chosen text in the activity's districtName and reload its list
 * through GetList. When the list is non-empty, the spinner entries are "All" followed by each
 * distinct getEgi value in response order. GetList is also called once straight after setup, so
 * the list loads for the default choice. An unsuccessful response, an empty list or a failed call
 * leaves the spinner as it was.
 */
package app.wos.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.wos.activity.WosListWOToHapusActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EgiFilterCallback implements Callback<List<ClsWosUnitActLoc>> {
    private final WosListWOToHapusActivity activity;

    public EgiFilterCallback(WosListWOToHapusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
        if (response.isSuccessful()) {
            List<ClsWosUnitActLoc> unitDetails = response.body();
            try {
                List<String> unitLocTemp = new ArrayList<>();
                // An empty list sets no adapter or listener and never calls GetList; a null body
                // makes size() throw, which the catch below logs.
                if (unitDetails.size() > 0) {
                    unitLocTemp.add("All");
                    for (ClsWosUnitActLoc t : unitDetails) {
                        // contains is a linear scan that drops repeats but keeps first-seen order,
                        // e.g. EGIs A, B, A give All, A, B; an EGI equal to "All" is skipped too.
                        if (!unitLocTemp.contains(t.getEgi())) {
                            unitLocTemp.add(t.getEgi());
                        }
                    }
                    activity.spinnerAdapter = new ArrayAdapter<>(activity,
                            R.layout.temp_item_spinner3, unitLocTemp);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.egiSpinner.setAdapter(activity.spinnerAdapter);
                    // Read right after setAdapter so districtName holds the default selection,
                    // "All" at position 0, before the first GetList call below.
                    activity.districtName = activity.egiSpinner.getSelectedItem().toString();
                    activity.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            activity.districtName = activity.egiSpinner.getSelectedItem().toString();
                            activity.GetList();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Loads the list for the initial value; the listener may also fire for the
                    // spinner's initial selection, so GetList can run twice.
                    activity.GetList();
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * Failures are ignored: nothing is logged and the spinner keeps its previous contents.
     */
    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {

    }
}
