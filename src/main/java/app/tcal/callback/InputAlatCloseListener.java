/*
 * Click listener that finishes TcalInputAlatBaru. InputAlatSaveCallback uses it as the Ok button
 * of its success dialog.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;

public class InputAlatCloseListener implements View.OnClickListener {
    public final TcalInputAlatBaru activity;

    public InputAlatCloseListener(TcalInputAlatBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
