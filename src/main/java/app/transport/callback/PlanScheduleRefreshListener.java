/*
 * Reloads PlanScheduleActivity's data through its static refreshData whenever the spinner
 * selection changes after the activity is initialized.
 */
package app.transport.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.PlanScheduleActivity;

public class PlanScheduleRefreshListener implements CustomSpinner.SelectionListener
{
    private final PlanScheduleActivity activity;

    public PlanScheduleRefreshListener(PlanScheduleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // The position is unused, and selections that fire before isInitialized is set do not
        // trigger a reload.
        if(this.activity.isInitialized)
            PlanScheduleActivity.refreshData(activity);
    }
}
