/*
 * Fills the egi spinner on the activity from a unit-detail list response and, on each selection,
 * requests that egi's units and hands them to UnitListMapCallback. The response's distinct egi
 * values become the spinner items, and the adapter is stored on the activity as unitAdapter.
 */
package app.omas.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.GalritoMobileOmas;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsWosUnitDetailOmas;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EgiSpinnerCallback implements Callback<List<ClsWosUnitDetailOmas>> {
    public final GalritoMobileOmas omas;

    public EgiSpinnerCallback(GalritoMobileOmas omas) {
        this.omas = omas;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetailOmas>> call, Response<List<ClsWosUnitDetailOmas>> response) {
        // An unsuccessful response or a failure leaves the spinner as it was; a null body throws
        // inside the try and is only logged.
        if (response.isSuccessful()) {
            List<ClsWosUnitDetailOmas> body = response.body();
            try {
                ArrayList<String> menit = new ArrayList<>();
                // An empty list skips all setup, so neither a new adapter nor the selection
                // listener is installed.
                if (body.size() > 0) {
                    for (ClsWosUnitDetailOmas data : body) {
                        // Keeps the first occurrence of each egi in response order, so egi values
                        // A, B, A give the spinner items A, B.
                        if (!menit.contains(data.getEgi())) {
                            menit.add(data.getEgi());
                        }
                    }
                    omas.unitAdapter = new ArrayAdapter<>(omas, R.layout.temp_item_spinner3_omas, menit);
                    omas.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                    omas.egiSpinner.setAdapter(omas.unitAdapter);
                    omas.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            // Clears the unit field before the request, and reads the stored
                            // token, which defaults to an empty string when none is saved.
                            omas.unitField.setText("");
                            ServiceMtbu.getClientMtbu().readListGalritoUnitByUnit(omas.preferences.getString("token", ""), omas.egiSpinner.getSelectedItem().toString()).enqueue(new UnitListMapCallback(omas));
                        }

                        public void onNothingSelected(AdapterView<?> parentView) {

                        }
                    });
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitDetailOmas>> call, Throwable t) {

    }
}
