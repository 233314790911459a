/*
 * Each click, whatever view it comes from, calls the static startTakeup with the activity captured
 * at construction, so the clicked view itself is never passed on.
 */
package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;

/**
 * Click listener that delegates to {@link BelnoTixAssignForMekanik#startTakeup(BelnoTixAssignForMekanik)}.
 */
public class AssignMekanikClickListener implements View.OnClickListener {

    public final BelnoTixAssignForMekanik activity;

    public AssignMekanikClickListener(BelnoTixAssignForMekanik activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BelnoTixAssignForMekanik.startTakeup(activity);
    }
}
