/*
 * Posts an approval for one backlog item to the TCA service when the confirm button is clicked,
 * and shows a spinner that cannot be cancelled while the request runs. The spinner dialog and the
 * row position go to ApproveBacklogCallback, which receives the reply.
 */
package app.tca.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.tca.activity.IxvoBexOpenBacklogTyreID;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsParamApprovalBacklog;

public class ApproveBacklogClickListener implements View.OnClickListener {
    public final BacklogAdapter owner;
    public final ClsParamApprovalBacklog backlog;
    public final int position;

    public ApproveBacklogClickListener(BacklogAdapter owner, ClsParamApprovalBacklog backlog, int position) {
        this.owner = owner;
        this.backlog = backlog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final ProgressDialog dialog = new ProgressDialog(owner.context);
        dialog.setMessage("Posting....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        dialog.setCancelable(false);
        // The spinner's ProgressBar exists only after show() has built the dialog, so this lookup
        // must stay after show().
        ProgressBar mProgress = dialog.findViewById(android.R.id.progress);
        mProgress.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        // Uses the static token from IxvoBexOpenBacklogTyreID, which must have been set before
        // this click.
        String token = IxvoBexOpenBacklogTyreID.token;
        // The call is queued and runs asynchronously, so onClick returns at once and the callback
        // gets the dialog to act on.
        ServiceTCA.getClientTCA()
                .postApprovedBacklog(token, backlog)
                .enqueue(new ApproveBacklogCallback(owner, position, dialog));
    }
}
