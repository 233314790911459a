/*
 * Spinner selection listener that does nothing on any event; its constructor accepts the manual
 * meal activity but keeps no reference to it.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTiaManual;

public class EmptyManualMealListener implements AdapterView.OnItemSelectedListener {
    public EmptyManualMealListener(MessExOrderTorriTiaManual mealActivity) {
        /*Do nothing*/
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1,
                               int arg2, long arg3) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
