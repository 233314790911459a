/*
 * Sends a rejection for one tyre backlog item together with the notes typed in the reject dialog.
 * A click copies the item's identifying fields and the notes into a ClsParamApprovalBacklog and
 * shows a spinner that cannot be cancelled. It then queues the rejected-backlog call with the
 * static TCA token and closes the notes dialog at once, without waiting for the reply. The spinner
 * and the row position go to RejectBacklogCallback.
 */
package app.tca.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.calnovik.tca.activity.IxvoBexOpenBacklogTyreID;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsParamApprovalBacklog;
import com.calnovik.tca.model.ClsTireBacklog;

public class SubmitRejectClickListener implements View.OnClickListener {
    public final BacklogAdapter owner;
    public final ClsTireBacklog backlog;
    public final Dialog dialog;
    public final EditText notesField;
    public final int position;

    public SubmitRejectClickListener(BacklogAdapter owner,
                                     EditText notesField, ClsTireBacklog backlog,
                                     int position,
                                     Dialog dialog) {
            this.owner = owner;
            this.notesField = notesField;
            this.backlog = backlog;
            this.position = position;
            this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The notes are read at click time and sent as typed, including empty text.
        String notes = notesField.getText().toString();
        final ClsParamApprovalBacklog params = new ClsParamApprovalBacklog();
        params.setNoBacklog(backlog.getNoBacklog());
        // The item number is sent as text, so 3 becomes "3".
        params.setItemNo(String.valueOf(backlog.getItemNo()));
        params.setUserID(backlog.getUserID());
        params.setDistrict(backlog.getDistrict());
        params.setEquip_No(backlog.getEquip_No());
        params.setPosition(backlog.getPosition());
        params.setTyre_Id(backlog.getTyre_ID());
        params.setNotes(notes);

        final Context context = owner.context;
        final int position = this.position;

        // This local spinner hides the field of the same name, which is why the last line reaches
        // the notes dialog through this.dialog.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Posting....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        dialog.setCancelable(false);
        ProgressBar mProgress = dialog.findViewById(android.R.id.progress);
        mProgress.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);
        String token = IxvoBexOpenBacklogTyreID.token;
        ServiceTCA.getClientTCA()
                .postRejectedBacklog(token, params)
                .enqueue(new RejectBacklogCallback(owner, position, dialog));

        // Only the notes dialog closes here; the spinner is left to the callback.
        this.dialog.dismiss();
    }
}
