/*
 * Sends the start/stop request for the maintenance entry captured at construction through
 * BreakdownMaintenanceActivity.sendStartStop, always with the fixed second argument 1.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetStartStopBreakdownMaintenance;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class StartStopClickListener implements View.OnClickListener {
    public final BreakdownMaintenanceActivity activity;
    public final ClsZaldaraGetStartStopBreakdownMaintenance maintenance;

    @Override
    public void onClick(View v) {
        activity.sendStartStop(maintenance, 1);
    }
}
