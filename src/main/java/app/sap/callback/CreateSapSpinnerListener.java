/*
 * Turns lokasiInput off when the spinner choice is ZORD, matched case-insensitively, and turns it
 * back on for any other choice.
 */
package app.sap.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.sap.activity.CreateSAP;

public class CreateSapSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CreateSAP activity;

    public CreateSapSpinnerListener(CreateSAP activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = parent.getItemAtPosition(position).toString();
        activity.lokasiInput.setEnabled(!selectedItem.equalsIgnoreCase("ZORD"));
    }

    /**
     * Losing the selection leaves lokasiInput in its last state.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
