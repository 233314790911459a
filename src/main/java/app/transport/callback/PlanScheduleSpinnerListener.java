/*
 * On each spinner selection, calls PlanScheduleActivity.refreshData, guarded by the activity's
 * isInitialized flag.
 */
package app.transport.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.PlanScheduleActivity;

public class PlanScheduleSpinnerListener implements CustomSpinner.SelectionListener
{
    private final PlanScheduleActivity activity;

    public PlanScheduleSpinnerListener(PlanScheduleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Without the gate, the selection made while the spinner is first filled would start a
        // reload.
        if(activity.isInitialized)
            PlanScheduleActivity.refreshData(activity);
    }
}
