/*
 * Spinner selection listener with empty handlers; the meal order activity passed to its
 * constructor is not stored or used.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;

public class EmptyTorriTiaListener implements AdapterView.OnItemSelectedListener {
    public EmptyTorriTiaListener(MessExOrderTorriTia mealActivity) {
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
