/*
 * Closes the given approval screen when the view this listener is attached to is clicked, by
 * calling finish on that activity.
 */
package app.garrolio.approval;

import android.view.View;

import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;

public class ApprovalFinishListener implements View.OnClickListener {
    public final ApprovalTaskPRM activity;

    public ApprovalFinishListener(ApprovalTaskPRM activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
