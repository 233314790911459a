/*
 * Rebuilds the DciMud shift spinner whenever the selection in another spinner changes, choosing
 * between two shift name arrays. It then reselects the shift of the first saved record, if there
 * is one.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.three_ci.activity.DciMud;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MudShiftSelectedListener implements AdapterView.OnItemSelectedListener {

    public final DciMud mud;

    public MudShiftSelectedListener(DciMud mud) {
        this.mud = mud;
    }

    @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Matching is done on the item's text, so an item of "2" or the integer 2 picks
        // shiftNames2, and every other item, "3" included, picks shiftNames3.
        if (adapterView.getItemAtPosition(i).toString().equals("2")) {
            mud.shiftItems = new ArrayList<>(Arrays.asList(mud.shiftNames2));
        } else {
            mud.shiftItems = new ArrayList<>(Arrays.asList(mud.shiftNames3));
        }

        // A new adapter is built because shiftItems was replaced by a new list just above.
        mud.shiftAdapter = new ArrayAdapter<>(mud, R.layout.temp_item_spinner, mud.shiftItems);
        mud.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        mud.spinnerShift.setAdapter(mud.shiftAdapter);
        mud.shiftAdapter.notifyDataSetChanged();

        // Runs only when at least one record is saved; the first record's shift text is looked up
        // in the new adapter, and a text that is not in the list gives getPosition -1.
        if (mud.savedRecords.size() > 0)
            mud.spinnerShift.setSelection(mud.shiftAdapter.getPosition(mud.savedRecords.get(0).getShift()));
    }

    @Override public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
