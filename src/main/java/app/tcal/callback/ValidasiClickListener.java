package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveValidasiBaru;

/**
 * Primary button on the validation screen. It reloads the tool through loadAlat.
 */
public class ValidasiClickListener implements View.OnClickListener {
    public final TcalApproveValidasiBaru activity;

    public ValidasiClickListener(TcalApproveValidasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TcalApproveValidasiBaru.approveAlat(activity);
    }
}
