package app.inspection.parameter;

import com.calnovik.sap.activity.ins_obs.PelaksanaanInspeksi;

import app.widget.dialog.ConfirmDialog;

public class ApproveUnsafeClickListener implements ConfirmDialog.DialogClickListener {

    public final ParameterAdapter adapter;
    public final int position;

    public ApproveUnsafeClickListener(ParameterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        PelaksanaanInspeksi host = (PelaksanaanInspeksi) adapter.context;
        host.updateApproval(adapter.items.get(position), "TIDAK AMAN");
    }
}
