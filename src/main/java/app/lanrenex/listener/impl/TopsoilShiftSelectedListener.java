/*
 * Rebuilds the FciTopsoil shift spinner each time the selection in another spinner changes,
 * choosing shiftOptions or shiftOptionsThree. It then restores the shift of the first history
 * entry, if there is one.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.three_ci.activity.FciTopsoil;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Arrays;

public class TopsoilShiftSelectedListener implements AdapterView.OnItemSelectedListener {

    public final FciTopsoil topsoil;

    public TopsoilShiftSelectedListener(FciTopsoil topsoil) {
        this.topsoil = topsoil;
    }

    @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Matching is done on the item's text, so "2" or the integer 2 picks shiftOptions, and any
        // other item picks shiftOptionsThree.
        if (adapterView.getItemAtPosition(i).toString().equals("2"))
            topsoil.shiftItems = new ArrayList<>(Arrays.asList(topsoil.shiftOptions));
        else
            topsoil.shiftItems = new ArrayList<>(Arrays.asList(topsoil.shiftOptionsThree));
        // A new adapter is built because shiftItems now refers to a new list.
        topsoil.shiftAdapter = new ArrayAdapter<>(topsoil, R.layout.temp_item_spinner, topsoil.shiftItems);
        topsoil.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        topsoil.shiftSpinner.setAdapter(topsoil.shiftAdapter);
        topsoil.shiftAdapter.notifyDataSetChanged();
        // The first history entry's shift text is looked up in the new adapter; a value that is
        // not in the list makes getPosition return -1.
        if (topsoil.historyList.size() > 0) topsoil.shiftSpinner.setSelection(topsoil.shiftAdapter.getPosition(topsoil.historyList.get(0).getShift()));
    }

    @Override public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
