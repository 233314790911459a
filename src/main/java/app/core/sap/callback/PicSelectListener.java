package app.core.sap.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.sap.activity.AssignmentTicket;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;

/** The PIC picked in AssignmentTicket's picker: its "NRP - name" goes into the PIC field, which the submit sends the NRP of. */
public class PicSelectListener implements ItemClickListener {

    public final AssignmentTicket activity;

    public PicSelectListener(AssignmentTicket activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ListDialog listDialog, ClsItemGeneral selectedItem) {
        activity.picAssignmentText.setText(selectedItem.getValue());
        listDialog.popupWindow.dismiss();
    }
}
