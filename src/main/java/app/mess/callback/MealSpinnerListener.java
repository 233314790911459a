/*
 * Provides a selection listener for the TorriTia order activity; both callbacks have empty bodies,
 * so a selection made through it changes no state.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;

public class MealSpinnerListener implements AdapterView.OnItemSelectedListener {

    public MealSpinnerListener(MessExOrderTorriTia messExOrderTorriTia) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
