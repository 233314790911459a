/*
 * Copies the chosen cancel reason into the request object. The spinner position indexes reasons
 * directly, so the list must hold the spinner's items in the same order.
 */
package app.zaldara.repair;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.zaldara.model.ClsCancelAssignJobs;

import java.util.List;

public class CancelReasonSelectListener implements CustomSpinner.SelectionListener {
    public final ClsCancelAssignJobs jobs;
    public final List reasons;

    public CancelReasonSelectListener(BreakdownFragment ownerInstance, ClsCancelAssignJobs jobs, List reasons) {
        this.jobs = jobs;
        this.reasons = reasons;
    }

    @Override
    public void onItemSelected(int position) {
        // The list is raw, so each element is cast to String when it is read.
        jobs.setCancel_reason((String) reasons.get(position));
    }
}
