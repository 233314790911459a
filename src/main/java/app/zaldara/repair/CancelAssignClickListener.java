/*
 * Click handler that stamps the cancel request with the breakdown id and the current timestamp. It
 * then hands the request to BreakdownFragment.submitCancelAssignJobs and closes the dialog.
 */
package app.zaldara.repair;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.zaldara.model.ClsCancelAssignJobs;

import app.util.ApiContainer;

public class CancelAssignClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String breakdownId;
    public final ClsCancelAssignJobs jobs;
    public final BreakdownFragment owner;

    public CancelAssignClickListener(BreakdownFragment ownerInstance, ClsCancelAssignJobs jobs, String breakdownId, Dialog dialog) {
        this.owner = ownerInstance;
        this.jobs = jobs;
        this.breakdownId = breakdownId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        jobs.setBreakdown_id(breakdownId);
        jobs.setCancel_datetime(ApiContainer.currentTimestamp());
        BreakdownFragment.submitCancelAssignJobs(owner, jobs);
        // The dialog is closed after submission has been started, so the request's progress and
        // result are shown by other dialogs.
        dialog.dismiss();
    }
}
