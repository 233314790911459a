/*
 * Closes the given TcalApproveWelnezaBaru screen when its view is clicked, by calling finish on
 * the activity held since construction.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelnezaBaru;

public class ApproveWelnezaBaruCloseListener implements View.OnClickListener {
    public final TcalApproveWelnezaBaru activity;

    public ApproveWelnezaBaruCloseListener(TcalApproveWelnezaBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
