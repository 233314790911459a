/*
 * Spinner listener for the meal order screen: every selection calls populateKamar on the stored
 * activity, whatever item was chosen, and clearing the selection does nothing.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;

public class TorriTiaSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MessExOrderTorriTia mealActivity;

    public TorriTiaSpinnerListener(MessExOrderTorriTia activity_) {
        this.mealActivity = activity_;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1,
                               int arg2, long arg3) {

        MessExOrderTorriTia.populateKamar(mealActivity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
