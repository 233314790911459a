/*
 * Rebuilds the shift spinner's options on the FciCoal screen whenever the shift-count spinner
 * changes. A new adapter is built with FciCoal as its Context and set on shiftSpinner. When saved
 * records exist, it then reselects the first record's shift.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.three_ci.activity.FciCoal;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CoalShiftSpinnerListener implements AdapterView.OnItemSelectedListener {

  public final FciCoal coal;

  public CoalShiftSpinnerListener(FciCoal coal) {
    this.coal = coal;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Only an item whose text is exactly "2" picks the two-shift list. Any other item, such as
    // "3", picks the three-shift list.
    if (parent.getItemAtPosition(position).toString().equals("2")) {
      // Copying into an ArrayList gives the adapter a resizable list. Arrays.asList alone returns
      // a fixed-size view of the array.
      this.coal.shiftOptions = new ArrayList<>(Arrays.asList(this.coal.twoShiftOptions));
    } else {
      this.coal.shiftOptions = new ArrayList<>(Arrays.asList(this.coal.threeShiftOptions));
    }

    this.coal.shiftAdapter = new ArrayAdapter<>(this.coal, R.layout.temp_item_spinner, this.coal.shiftOptions);
    this.coal.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
    this.coal.shiftSpinner.setAdapter(this.coal.shiftAdapter);
    this.coal.shiftAdapter.notifyDataSetChanged();

    // With no saved records, the spinner stays on its default first entry.
    if (this.coal.savedRecords.size() > 0) {
      this.coal.shiftSpinner.setSelection(this.coal.shiftAdapter.getPosition(this.coal.savedRecords.get(0).getShift()));
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
