/*
 * Rebuilds the shift choices of the LandClearingNew screen whenever the watched spinner changes.
 * The choices come from one of two arrays on that screen, a new adapter is set on shiftSpinner,
 * and when saved records exist, the first record's shift is selected again.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.three_ci.activity.LandClearingNew;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Arrays;

public class LandClearingShiftSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final LandClearingNew landClearing;

    public LandClearingShiftSpinnerListener(LandClearingNew landClearing) {
        this.landClearing = landClearing;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the exact item text "2" selects twoShiftValues; any other text, such as "3",
        // selects the full shiftValues.
        if (adapterView.getItemAtPosition(i).toString().equals("2")) {
            // Copying into a new ArrayList gives the adapter its own list, separate from the
            // array.
            landClearing.shiftOptions = new ArrayList<>(Arrays.asList(landClearing.twoShiftValues));
        } else {
            landClearing.shiftOptions = new ArrayList<>(Arrays.asList(landClearing.shiftValues));
        }
        // A fresh adapter is built on every selection and replaces the previous one on
        // shiftSpinner, which also resets its selection.
        landClearing.shiftAdapter = new ArrayAdapter<>(landClearing, R.layout.temp_item_spinner, landClearing.shiftOptions);
        landClearing.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        landClearing.shiftSpinner.setAdapter(landClearing.shiftAdapter);
        landClearing.shiftAdapter.notifyDataSetChanged();

        // When saved records exist, the first record's stored shift is selected again, so
        // reloading an entry does not fall back to the first option.
        if (landClearing.savedRecords.size() > 0) {
            landClearing.shiftSpinner.setSelection(landClearing.shiftAdapter.getPosition(landClearing.savedRecords.get(0).getShift()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
