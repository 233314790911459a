/*
 * Click listener that empties the standard reading and the four instrument reading inputs of
 * TcalInputKalibrasi. Every other field of the form keeps its value, so a new measurement can be
 * typed.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasi;

public class InputKalibrasiClearListener implements View.OnClickListener {
    public final TcalInputKalibrasi activity;

    public InputKalibrasiClearListener(TcalInputKalibrasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.standardReadingInput.setText("");
        activity.instrumentReading1Input.setText("");
        activity.instrumentReading2Input.setText("");
        activity.instrumentReading3Input.setText("");
        activity.instrumentReading4Input.setText("");
    }
}
