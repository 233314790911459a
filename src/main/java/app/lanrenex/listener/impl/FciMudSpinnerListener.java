/*
 * Rebuilds the FciMudNew shift spinner whenever the shift-count spinner changes: the selected
 * label decides between shiftOptions2 and shiftOptions3, a new adapter replaces the old one, and a
 * saved draft's shift is reselected.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.three_ci.activity.FciMudNew;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Arrays;

public class FciMudSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final FciMudNew activity;

    public FciMudSpinnerListener(FciMudNew activity){
        this.activity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if(adapterView.getItemAtPosition(i).toString().equals("2")) {
            // The array is copied into an ArrayList so the adapter holds a resizable list rather
            // than the fixed-size view Arrays.asList returns.
            activity.shiftNames = new ArrayList<>(Arrays.asList(activity.shiftOptions2));
        }else {
            activity.shiftNames = new ArrayList<>(Arrays.asList(activity.shiftOptions3));
        }
        activity.shiftAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner, activity.shiftNames);
        activity.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        activity.shiftSpinner.setAdapter(activity.shiftAdapter);
        activity.shiftAdapter.notifyDataSetChanged();
        // With draftRecords non-empty, the first draft's shift is reselected after each count
        // change, overriding a shift picked earlier.
        if(activity.draftRecords.size() > 0)  activity.shiftSpinner.setSelection(activity.shiftAdapter.getPosition(activity.draftRecords.get(0).getShift()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
