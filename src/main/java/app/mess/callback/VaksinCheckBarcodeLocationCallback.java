/*
 * Fills the VaksinCheckBarcode spinner with distinct getLokasidesc() values from a list of
 * ClsVaksin records, leaving out the literal "ALL". A successful, non-empty reply replaces the
 * activity's adapter field and the spinner's adapter, and attaches a selection listener that does
 * nothing. An empty list, a null body, a null location or a failed call leaves the spinner as it
 * was.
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

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class VaksinCheckBarcodeLocationCallback implements Callback<List<ClsVaksin>> {

    private final VaksinCheckBarcode barcode;

    public VaksinCheckBarcodeLocationCallback(VaksinCheckBarcode barcode) {
        this.barcode = barcode;
    }

    @Override
    public void onResponse(Call<List<ClsVaksin>> call, Response<List<ClsVaksin>> response) {
        if (response.isSuccessful()) {
            List<ClsVaksin> vaccines = response.body();

            try {
                ArrayList<String> locList = new ArrayList<>();

                // A null body throws here and is only logged.
                if (vaccines.size() > 0) {
                    for (ClsVaksin vaccine : vaccines) {
                        // The match is with uppercase "ALL", not the "All" used in the other
                        // callbacks. Locations A, ALL, A, B give [A, B]. A null getLokasidesc()
                        // throws, and no adapter is set.
                        if (!locList.contains(vaccine.getLokasidesc()) && !vaccine.getLokasidesc().equals("ALL")) {
                            locList.add(vaccine.getLokasidesc());
                        }
                    }
                    barcode.adapter = new ArrayAdapter<>(barcode, R.layout.temp_item_spinner3, locList);
                    barcode.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    barcode.spinner.setAdapter(barcode.adapter);

                    // Empty handlers mean a selection starts no request here. The chosen location
                    // stays in the spinner for other code to read.
                    barcode.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * A failed call is ignored, so the location spinner keeps its earlier contents.
     */
    @Override
    public void onFailure(Call<List<ClsVaksin>> call, Throwable t) {
    }
}
