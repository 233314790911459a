/*
 * Handles the OK button of the remark dialog. It requires a non-empty remark, then shows a
 * progress dialog and posts an approval carrying the document number, selected step, approval
 * status and remark. SubmitApprovalCallback receives the result and closes that progress dialog.
 */
package app.melvinia.approval;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calnovik.onepama.R;
import com.calnovik.melvinia.activity.MelviniaCommList;
import com.calnovik.melvinia.api.ServiceMelvinia;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.HashMap;

public class RemarkDialogClickListener implements DialogInterface.OnClickListener {
    public final MelviniaCommList activity;
    public final EditText remarkText;
    public final Integer approvalStatus;

    public RemarkDialogClickListener(MelviniaCommList melviniaCommList, EditText editText, Integer num) {
        this.activity = melviniaCommList;
        this.remarkText = editText;
        this.approvalStatus = num;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (ViewUtils.isEditTextEmpty(remarkText)) {
            // An empty remark sends nothing; the dialog button has already closed the remark
            // dialog.
            ApiContainer.showErrorDialog(this.activity, "Please enter the remark");
        } else {
            String remark = remarkText.getText().toString();
            DateFormatter.showProgress(activity, activity.getResources().getString(R.string.please_wait),
                    activity.getResources().getString(R.string.submit_data));
            HashMap<String, String> map = new HashMap<>();
            ViewUtils.putTextMap(activity.resultIdEdit, map, "docnumber");
            // The spinner holds step descriptions, as filled in by ApprovalStepsCallback, so
            // stepid carries the selected description text.
            map.put("stepid", activity.approvalSpinner.getSelectedItem().toString());
            // String.valueOf on a null Integer yields the text "null", which would then be sent.
            map.put("approval_status", String.valueOf(approvalStatus));
            map.put("remarks", remark);
            map.put("approval_by", "");
            ServiceMelvinia.getClientMelvinia().submit_approval(activity.securePrefs.getString("token"), map)
                    .enqueue(new SubmitApprovalCallback(activity));
        }
    }
}
