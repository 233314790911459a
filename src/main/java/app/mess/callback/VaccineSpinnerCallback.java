/*
 * Retrofit callback that fills the sessionSpinner of a PemilihanSPBarcode screen with the distinct
 * getVaksindesc() values from a ClsVaksin list. Names keep first-seen order, duplicates and the
 * entry "ALL" are left out, and there is no placeholder item. The adapter is stored in the
 * screen's lokasiAdapter field, and the selection listener does nothing. Empty lists, unsuccessful
 * responses and failures leave the spinner as it was.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.mess.activity.PemilihanSPBarcode;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class VaccineSpinnerCallback implements Callback<List<ClsVaksin>> {
    public final PemilihanSPBarcode barcode;

    public VaccineSpinnerCallback(PemilihanSPBarcode barcode) {
        this.barcode = barcode;
    }

    @Override
    public void onResponse(Call<List<ClsVaksin>> call, Response<List<ClsVaksin>> response) {
        if (response.isSuccessful()) {
            List<ClsVaksin> vaksinList = response.body();
            try {
                List<String> vaksinNames = new ArrayList<String>();
                // Example: X, ALL, X, Z gives the items X, Z. The match is case-sensitive, so
                // "All" would be kept.
                if (vaksinList.size() > 0) {
                    for (ClsVaksin list : vaksinList) {
                        if (vaksinNames.contains(list.getVaksindesc())) {
                        } else {
                            // equals is called on the description, so a null value throws and the
                            // catch logs it before any adapter is set.
                            if (list.getVaksindesc().equals("ALL")) {
                            } else {
                                vaksinNames.add(list.getVaksindesc());
                            }
                        }
                    }
                    barcode.lokasiAdapter = new ArrayAdapter(barcode, R.layout.temp_item_spinner3, vaksinNames);
                    barcode.lokasiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    barcode.sessionSpinner.setAdapter(barcode.lokasiAdapter);
                    // This listener ignores selections; it replaces any listener set earlier on
                    // the spinner.
                    barcode.sessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
    public void onFailure(Call<List<ClsVaksin>> call, Throwable t) {
    }
}
