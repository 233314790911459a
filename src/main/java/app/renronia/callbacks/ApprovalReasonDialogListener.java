/*
 * Click handler that swaps the reject dialog for a list of reject reasons. It hides the dialog,
 * turns each entry of the activity's alasanList into a list item, and shows a ListDialog titled
 * "Pilih Alasan" whose selection goes to ApprovalReasonSelectListener.
 */
package app.renronia.callbacks;

import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.plan_high_risk.activity.ApprovalFinalActivity;
import com.calnovik.plan_high_risk.model.ClsAlasan;

import app.auth.account.ListDialog;

import java.util.ArrayList;

public class ApprovalReasonDialogListener implements View.OnClickListener {
    private final ApprovalFinalActivity activity;

    public ApprovalReasonDialogListener(ApprovalFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // hide rather than dismiss keeps the dialog, so ApprovalReasonSelectListener can show it
        // again after a choice is made.
        activity.rejectDialog.hide();
        ArrayList<ClsItemGeneral> items = new ArrayList<>();
        for (ClsAlasan alasan : activity.alasanList) {
            ClsItemGeneral item = new ClsItemGeneral();
            item.setText(alasan.getAlasan());
            item.setValue(alasan.getAlasan());
            items.add(item);
        }
        ListDialog listDialog = new ListDialog(activity, items);
        listDialog.selectListener = new ApprovalReasonSelectListener(activity);
        listDialog.show("Pilih Alasan", R.drawable.ic_check);
    }

}
