/*
 * Follows the same flow as the safe approval listener, but sends the status "TIDAK AMAN" to
 * PelaksanaanInspeksi.updateApproval for the row at the stored position.
 */
package app.inspection.parameter;

import com.calnovik.sap.activity.ins_obs.PelaksanaanInspeksi;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ApproveUnsafeClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final ParameterAdapter adapter;
    public final int position;

    public ApproveUnsafeClickListener(ParameterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // The position is fixed at construction, so it must still index the intended item in
        // adapter.items when the button is pressed.
        PelaksanaanInspeksi host = (PelaksanaanInspeksi) adapter.context;
        host.updateApproval(adapter.items.get(position), "TIDAK AMAN");
    }
}
