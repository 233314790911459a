/*
 * Spinner selection listener for the manual meal screen. Its constructor ignores its argument and
 * both handlers have empty bodies, so selecting or clearing an item does nothing.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTiaManual;

public class ManualMealEmptySpinnerListener implements AdapterView.OnItemSelectedListener {
    public ManualMealEmptySpinnerListener(MessExOrderTorriTiaManual manual) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
