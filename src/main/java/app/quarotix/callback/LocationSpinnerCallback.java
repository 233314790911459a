/*
 * Retrofit callback that builds the certification list's filter spinner from unit location records
 * and then loads certifications. It collects the distinct getEgi values behind a leading "All"
 * entry and binds them to egiSpinner. It copies the selected text into the activity's searchText
 * and reloads certifications with the constructor's selectedValue, both at once and on each later
 * selection. Empty results, failures and exceptions load nothing.
 */
package app.quarotix.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixListCertificationMekanik;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationSpinnerCallback implements Callback<List<ClsWosUnitActLoc>> {
    public final QuarotixListCertificationMekanik activity;
    /**
     * Passed unchanged to every loadCertifications call, both the first one and those from later
     * spinner selections.
     */
    public final String selectedValue;

    public LocationSpinnerCallback(QuarotixListCertificationMekanik activity, final String selectedValue) {
        this.activity = activity;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, final Response<List<ClsWosUnitActLoc>> response) {
        if (response.isSuccessful()) {
            List<ClsWosUnitActLoc> data_filter = response.body();
            try {
                // A fresh list for each response, so repeated responses never stack entries on an
                // older list.
                ArrayList<String> district = new ArrayList<>();
                if (data_filter.size() > 0) {
                    // Added first, so it is the default selection. Example: records with getEgi
                    // values A, B, A give All, A, B.
                    district.add("All");
                    for (ClsWosUnitActLoc data : data_filter) {
                        if (!district.contains(data.getEgi())) {
                            district.add(data.getEgi());
                        }
                    }
                    activity.filterAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, district);
                    activity.filterAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.egiSpinner.setAdapter(activity.filterAdapter);
                    // Read before the listener is attached, so the direct loadCertifications call
                    // below filters with the first entry, "All".
                    activity.searchText = activity.egiSpinner.getSelectedItem().toString();
                    activity.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // searchText must be updated before loadCertifications, so the reload
                            // uses the newly chosen value.
                            activity.searchText = activity.egiSpinner.getSelectedItem().toString();
                            activity.loadCertifications(selectedValue);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    activity.loadCertifications(selectedValue);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {

    }
}
