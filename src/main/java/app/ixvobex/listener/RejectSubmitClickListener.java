/*
 * Sends the rejection of the backlog shown on the approval screen. A click copies the backlog's
 * identifying fields and the typed notes into a ClsParamApprovalBacklog, then shows a
 * non-cancelable spinner. It queues the postRejectedBacklog call with the screen's token and
 * dismisses the reject dialog. The result and the spinner go to RejectBacklogCallback, which
 * Retrofit runs asynchronously after onClick has returned.
 */
package app.ixvobex.listener;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.calnovik.tca.activity.IxvoBexOpenBacklogApproval;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsParamApprovalBacklog;

public class RejectSubmitClickListener implements View.OnClickListener {
    private final EditText notesField;
    private final IxvoBexOpenBacklogApproval approval;
    private final Dialog dialog;

    public RejectSubmitClickListener(IxvoBexOpenBacklogApproval approval, EditText notesField,
                                     Dialog dialog) {
        this.approval = approval;
        this.notesField = notesField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String notes = notesField.getText().toString();
        ClsParamApprovalBacklog param = new ClsParamApprovalBacklog();
        param.setNoBacklog(approval.backlog.getNoBacklog());
        // The item number is sent as text, e.g. 3 becomes "3".
        param.setItemNo(String.valueOf(approval.backlog.getItemNo()));
        param.setUserID(approval.backlog.getUserID());
        param.setDistrict(approval.backlog.getDistrict());
        param.setEquip_No(approval.backlog.getEquip_No());
        param.setPosition(approval.backlog.getPosition());
        param.setTyre_Id(approval.backlog.getTyre_ID());
        param.setNotes(notes);

        ProgressDialog progressDialog = new ProgressDialog(approval);
        progressDialog.setMessage("Posting....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);

        // The progress bar is looked up after show(), since ProgressDialog builds its layout when
        // first shown. The SRC_IN filter tints the spinner with the given colour.
        ProgressBar progressBar = progressDialog.findViewById((android.R.id.progress));
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        ServiceTCA.getClientTCA().postRejectedBacklog(approval.token, param).enqueue(
                new RejectBacklogCallback(approval, progressDialog)
        );

        dialog.dismiss();
    }
}
