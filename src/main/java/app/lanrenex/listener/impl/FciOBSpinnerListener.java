/*
 * Rebuilds the FciOBNew shift spinner spnShift whenever the shift-count spinner changes, picking
 * the shift list from the chosen label, installing a new adapter and restoring the saved shift.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.three_ci.activity.FciOBNew;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Arrays;

public class FciOBSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final FciOBNew activity;

    public FciOBSpinnerListener(FciOBNew activity){
        this.activity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The label's toString is compared with "2"; any other text, including "3", selects
        // shiftOptions3.
        if(adapterView.getItemAtPosition(i).toString().equals("2")) {
            activity.shiftItems = new ArrayList<>(Arrays.asList(activity.shiftOptions2));
        }else {
            activity.shiftItems = new ArrayList<>(Arrays.asList(activity.shiftOptions3));
        }
        activity.shiftAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner, activity.shiftItems);
        activity.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        activity.spnShift.setAdapter(activity.shiftAdapter);
        activity.shiftAdapter.notifyDataSetChanged();
        // After each count change the shift of the first entry in existingRows wins over any
        // earlier user choice; getPosition returns -1 if that shift is not in the new list.
        if(activity.existingRows.size() > 0)  activity.spnShift.setSelection(activity.shiftAdapter.getPosition(activity.existingRows.get(0).getShift()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
