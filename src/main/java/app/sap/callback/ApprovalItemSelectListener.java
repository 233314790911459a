package app.sap.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.sap.activity.ChangeApproval;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;

public class ApprovalItemSelectListener implements ItemClickListener {

        public final ChangeApproval activity;

        public ApprovalItemSelectListener(ChangeApproval activity){
            this.activity = activity;
        }

        @Override
        public void onItemClick(ListDialog dialog, ClsItemGeneral item) {

            activity.txtNrp.setText(item.getText());

            // The value must hold at least seven ';'-separated fields in this order: NRP, name,
            // position id, position description, dept code, dept description, district code.
            // The limit -1 keeps trailing empty fields.
            String vals[] = item.getValue().split(";", -1);

            activity.tvPosition.setText(vals[3]);

            activity.approvalNrp = vals[0];
            activity.approvalName = vals[1];
            activity.approvalPosId = vals[2];
            activity.approvalPosDesc = vals[3];
            activity.approvalDeptCode = vals[4];
            activity.approvalDeptDesc = vals[5];
            activity.approvalDstrctCode = vals[6];


            dialog.popupWindow.dismiss();
        }
}
