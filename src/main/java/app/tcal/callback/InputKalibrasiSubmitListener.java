/*
 * Click listener that passes its TcalInputKalibrasi to the static submitMeasurement, keeping the
 * submit logic inside the activity.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasi;

public class InputKalibrasiSubmitListener implements View.OnClickListener {
    public final TcalInputKalibrasi activity;

    public InputKalibrasiSubmitListener(TcalInputKalibrasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TcalInputKalibrasi.submitMeasurement(activity);
    }
}
