/*
 * Handles a click on a unit row by copying that unit into the unit field of the DetailTaskMba
 * activity and opening a note dialog for it that cannot be cancelled. It depends on
 * DetailTaskMba.instance being set when the click happens.
 */
package app.fentevia.adapter;

import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.off_hire.activity.DetailTaskMba;
import com.calnovik.general.jiep.off_hire.model.ClsUnitBa;

import h.x.i.fentevia.dialog.UnitNoteDialog;

public class UnitDetailClickListener implements View.OnClickListener {

    public final UnitBaAdapter adapter;
    /**
     * Fixed at bind time; onClick reads the unit at this index from the adapter's current list.
     */
    public final int position;

    public UnitDetailClickListener(UnitBaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DetailTaskMba detailTaskMba = DetailTaskMba.instance;
        ClsUnitBa unit = adapter.unitList.get(this.position);

        int position = this.position;
        boolean isApprove = adapter.unitList.get(position).isIs_approve();

        // A new object with the listed fields copied over is assigned here, so the activity and
        // the dialog work on a separate instance rather than on the adapter's row object.
        detailTaskMba.unit = new ClsUnitBa();
        detailTaskMba.unit.setPid(unit.getPid());
        detailTaskMba.unit.setBa_id(unit.getBa_id());
        detailTaskMba.unit.setCn_unit(unit.getCn_unit());
        detailTaskMba.unit.setHm(unit.getHm());
        detailTaskMba.unit.setLast_ellips_change_status(unit.getLast_ellips_change_status());
        detailTaskMba.unit.setLast_fuel_date(unit.getLast_fuel_date());
        detailTaskMba.unit.setPhysical_availability(unit.getPhysical_availability());
        detailTaskMba.unit.setUa(unit.getUa());
        detailTaskMba.unit.setSubmission_status(unit.isSubmission_status());
        detailTaskMba.unit.setSubmission_status_desc(unit.getSubmission_status_desc());
        detailTaskMba.unit.setUpload_date(unit.getUpload_date());
        detailTaskMba.unit.setPhoto_path(unit.getPhoto_path());
        detailTaskMba.unit.setIs_approve(unit.isIs_approve());
        detailTaskMba.unit.setNote(unit.getNote());
        detailTaskMba.unit.setEgi(unit.getEgi());
        detailTaskMba.unit.setStatus_galrito(unit.getStatus_galrito());
        detailTaskMba.unit.setEwact_status_desc(unit.getEwact_status_desc());
        detailTaskMba.unit.setApproval_sts(unit.getApproval_sts());



        Dialog unitNoteDlg = new UnitNoteDialog(detailTaskMba, detailTaskMba.unit, position);
        unitNoteDlg.show();
        // setCancelable(false) stops a back press or an outside touch from closing the dialog.
        unitNoteDlg.setCancelable(false);
    }
}
