/*
 * Rebuilds the shift choices of the SoilStockpileNew screen whenever the watched spinner changes.
 * The choices come from either od or all, a new adapter is set on sShift1, and when stockpile
 * records exist, the first record's shift is selected again.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.three_ci.activity.SoilStockpileNew;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SoilStockpileShiftSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SoilStockpileNew soilStockpile;

    public SoilStockpileShiftSpinnerListener(SoilStockpileNew soilStockpile) {
        this.soilStockpile = soilStockpile;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the exact item text "2" selects od; any other text, such as "3", selects all.
        if (adapterView.getItemAtPosition(i).toString().equals("2")) {
            // Copying into a new ArrayList gives the adapter its own list, separate from the
            // array.
            soilStockpile.items = new ArrayList<>(Arrays.asList(soilStockpile.od));
        } else {
            soilStockpile.items = new ArrayList<>(Arrays.asList(soilStockpile.all));
        }
        // A fresh adapter is built on every selection and replaces the previous one on sShift1,
        // which also resets its selection.
        soilStockpile.spinneradapshift = new ArrayAdapter<>(soilStockpile, R.layout.temp_item_spinner, soilStockpile.items);
        soilStockpile.spinneradapshift.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        soilStockpile.sShift1.setAdapter(soilStockpile.spinneradapshift);
        soilStockpile.spinneradapshift.notifyDataSetChanged();

        // When stockpile records exist, the first record's stored shift is selected again, so
        // reloading an entry does not fall back to the first option.
        if (soilStockpile.stockpile.size() > 0) {
            soilStockpile.sShift1.setSelection(soilStockpile.spinneradapshift.getPosition(soilStockpile.stockpile.get(0).getShift()));
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
