/*
 * Marks the parameter row at a stored position as "AMAN" through
 * PelaksanaanInspeksi.updateObservation when the dialog button is pressed. It matches the approval
 * listener except for the method called.
 */
package app.inspection.parameter;

import com.calnovik.sap.activity.ins_obs.PelaksanaanInspeksi;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ObservationSafeClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final ParameterAdapter adapter;
    public final int position;

    public ObservationSafeClickListener(ParameterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Requires adapter.context to be a PelaksanaanInspeksi.
        PelaksanaanInspeksi host = (PelaksanaanInspeksi) adapter.context;
        host.updateObservation(adapter.items.get(position), "AMAN");
    }
}
