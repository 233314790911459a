package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveValidasiBaru;

/**
 * Secondary button on the validation screen. It rejects the tool through rejectAlat.
 */
public class ValidasiSecondClickListener implements View.OnClickListener {
    public final TcalApproveValidasiBaru activity;

    public ValidasiSecondClickListener(TcalApproveValidasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TcalApproveValidasiBaru.rejectAlat(activity);
    }
}
