/*
 * Finishes the TcalInputManualKalibrasiAlat activity on click; InputManualSubmitCallback uses it
 * as the Ok action of its success dialog.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputManualKalibrasiAlat;

public class InputManualCloseListener implements View.OnClickListener {
    public final TcalInputManualKalibrasiAlat activity;

    public InputManualCloseListener(TcalInputManualKalibrasiAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
