/*
 * Refreshes the manual meal screen when a spinner selection changes.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTiaManual;

public class ManualMealSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final MessExOrderTorriTiaManual activity;

    public ManualMealSpinnerListener(MessExOrderTorriTiaManual activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // The selected position and id are ignored. Every selection, including the one Android
        // reports when the spinner is first laid out, calls the static populateKamar with the held
        // activity.
        MessExOrderTorriTiaManual.populateKamar(this.activity);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
