/*
 * Click handler that calls submitMeasurement on the TcalInputKalibrasiOld screen it was built
 * with; the field is final, so the target screen is fixed for the listener's lifetime.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiOld;

public class InputKalibrasiOldClickListener implements View.OnClickListener {
    public final TcalInputKalibrasiOld inputKalibrasiOld;

    public InputKalibrasiOldClickListener(TcalInputKalibrasiOld inputKalibrasiOld) {
        this.inputKalibrasiOld = inputKalibrasiOld;
    }

    @Override
    public void onClick(View v) {
        inputKalibrasiOld.submitMeasurement();
    }
}
