/*
 * Confirm handler that removes the assignment of one work order. It shows the loading dialog and
 * builds a tbl_sap_wo_assign holding woId, with the ticket, NRP and modified-by fields set to
 * empty strings. It sends this with the stored token to ServiceSAP's DeleteAssignment, and the
 * reply goes to an AddTahuClickListener built on the same activity.
 */
package app.sap.callback;

import com.calnovik.onepama.table.sap.tbl_sap_wo_assign;
import com.calnovik.sap.activity.DetailAssignmentGL;
import com.calnovik.sap.api.ServiceSAP;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class RemoveAssignmentClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final DetailAssignmentGL detailActivity;
    public final String woId;

    public RemoveAssignmentClickListener(DetailAssignmentGL detailActivity, String woId) {
        this.detailActivity = detailActivity;
        this.woId = woId;
    }

    @Override
    public void onClick(SweetAlertDialog confirmDialog) {
        detailActivity.loadingDialog.showLoading("Mohon Tunggu", "Remove Assignment...");

        tbl_sap_wo_assign wo_assign = new tbl_sap_wo_assign();
        wo_assign.setID_WO(woId);
        wo_assign.setID_TICKET("");
        wo_assign.setGL_NRP("");
        wo_assign.setMODIFIED_BY("");

        ServiceSAP.getClientSAP().DeleteAssignment(detailActivity.prefs.getString("token"), wo_assign)
                .enqueue(new AddTahuClickListener(detailActivity));
    }
}
