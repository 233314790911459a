/*
 * Fills the vaksinSpinner of VaksinCheckBarcode with the distinct getVaksindesc values from a list
 * response, in arrival order, leaving out the exact string "ALL". The new adapter is also stored
 * in activity.spinnerAdapter, and an item-selected listener with empty methods is installed. No
 * selection is forced and the spinner stays enabled. Network failures, unsuccessful responses and
 * empty lists leave it unchanged.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.mess.activity.VaksinCheckBarcode;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VaksinSpinnerCallback implements Callback<List<ClsVaksin>> {

    public final VaksinCheckBarcode activity;

    public VaksinSpinnerCallback(VaksinCheckBarcode activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsVaksin>> call, Response<List<ClsVaksin>> response) {
        if (response.isSuccessful()) {
            List<ClsVaksin> spinnerResponse = response.body();
            try {
                List<String> listString = new ArrayList<>();
                // A null body throws here, and the catch below logs it while the spinner is left
                // as it was.
                if (spinnerResponse.size() > 0) {
                    for (ClsVaksin r : spinnerResponse) {
                        if (!listString.contains(r.getVaksindesc())){
                            // The check is case-sensitive: "ALL" is skipped, but "All" or "all"
                            // would be listed.
                            if (!r.getVaksindesc().equals("ALL")){
                                listString.add(r.getVaksindesc());
                            }
                        }
                    }

                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, listString);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.vaksinSpinner.setAdapter(activity.spinnerAdapter);
                    // This replaces any item-selected listener already on vaksinSpinner, and both
                    // of its methods are empty, so selections trigger nothing here.
                    activity.vaksinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int pos, long id) {
                            // An item was selected. You can retrieve the selected item using
                            // parent.getItemAtPosition(pos)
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

    @Override
    public void onFailure(Call<List<ClsVaksin>> call, Throwable t) {}
}
