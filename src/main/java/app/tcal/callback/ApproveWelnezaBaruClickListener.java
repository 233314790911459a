/*
 * Routes a click on its view to TcalApproveWelnezaBaru.loadToolList, passing the activity it was
 * built with, so each listener instance serves one activity.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelnezaBaru;

public class ApproveWelnezaBaruClickListener implements View.OnClickListener {
    public final TcalApproveWelnezaBaru activity;

    public ApproveWelnezaBaruClickListener(TcalApproveWelnezaBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TcalApproveWelnezaBaru.loadToolList(activity);
    }
}
