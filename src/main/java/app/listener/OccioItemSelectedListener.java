/*
 * Spinner listener that links the coordinate switch to whether the selected item requires GPS. The
 * answer comes from looking up the item's text in the activity's gpsMandatory map.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.occ.activity.Occio;

public class OccioItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final Occio occio;

    public OccioItemSelectedListener(Occio occInsert) {
        this.occio = occInsert;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        String selectedItem = adapterView.getItemAtPosition(i).toString();

        // Get the value stored for the selected item
        String value = occio.gpsMandatory.get(selectedItem);

        // A value of "yes", in any letter case, forces the switch on and locks it.
        if (value.equalsIgnoreCase("yes")) {
            occio.coordinateSwitch.setChecked(true);
            occio.coordinateSwitch.setEnabled(false);
        } else {
            // A non-mandatory item resets, unlocks and clears coordinates only once selectionCount
            // is above 0. That way the first call, such as the spinner's initial selection, keeps
            // the state already loaded.
            if (occio.selectionCount > 0) {
                occio.coordinateSwitch.setChecked(false);
                occio.coordinateSwitch.setEnabled(true);
                occio.coordinateView.setText("");
            }
        }
        occio.selectionCount++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
