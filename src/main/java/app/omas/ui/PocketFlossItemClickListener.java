/*
 * Decides what a tap on a FlossListAdapter row does, based on adapter.label and the row's status.
 * With label "assigngl", it opens PocketFlossUpdateOperator. Otherwise, a row with status
 * "Breakdown" gets a confirmation dialog whose Yes button is handled by ConfirmReadyClickListener,
 * and any other row opens InputPocketFloss. Both screens receive the same six extras from the row:
 * pid, tanggal, nrp, nama, unit and shift.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.InputPocketFloss;
import com.calnovik.omas.activity.PocketFlossListData;
import com.calnovik.omas.activity.PocketFlossUpdateOperator;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class PocketFlossItemClickListener implements View.OnClickListener {
    /*=====================================  FIELD  ======================================================*/

    public final FlossListAdapter adapter;
    /**
     * The position is looked up in adapter.visibleItems only when the row is tapped, so it must
     * still index that list.
     */
    public final int position;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public PocketFlossItemClickListener(FlossListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onClick(View v) {
        // The label test comes first, so in "assigngl" mode even a Breakdown row opens
        // PocketFlossUpdateOperator without any dialog; label must be non-null.
        if(adapter.label.equals("assigngl")) {
            Intent detail = new Intent(adapter.context, PocketFlossUpdateOperator.class);
            detail.putExtra("pid", adapter.visibleItems.get(position).getPid());
            detail.putExtra("tanggal",adapter.visibleItems.get(position).getTanggal());
            detail.putExtra("nrp",adapter.visibleItems.get(position).getNrp());
            detail.putExtra("nama",adapter.visibleItems.get(position).getNama());
            detail.putExtra("unit",adapter.visibleItems.get(position).getUnit());
            detail.putExtra("shift",adapter.visibleItems.get(position).getShift());
            adapter.context.startActivity(detail);
        } else {
            // The comparison is exact and case-sensitive; a status of "breakdown" goes to
            // InputPocketFloss instead.
            if(adapter.visibleItems.get(position).getStatus().equals("Breakdown")) {
                // The dialog is built on the static PocketFlossListData.instance, not on
                // adapter.context, so that instance must be set and still showing when a row is
                // tapped.
                PocketFlossListData data = PocketFlossListData.instance;
                // pid and status are captured at tap time and passed to ConfirmReadyClickListener,
                // so the Yes handler gets these values even if the list changes while the dialog
                // is open.
                String pid = adapter.visibleItems.get(position).getPid();
                String status = adapter.visibleItems.get(position).getStatus();
                // Ask for confirmation that the broken-down unit is ready again
                LovelyStandardDialog dialog = new LovelyStandardDialog(data, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin unit ini sudah ready?");
                dialog.setPositiveButton("Yes", new ConfirmReadyClickListener(data, pid, status));
                // A null listener means No only closes the dialog.
                dialog.setNegativeButton("No", null);
                dialog.show();
            } else {
                Intent detail = new Intent(adapter.context, InputPocketFloss.class);
                detail.putExtra("pid", adapter.visibleItems.get(position).getPid());
                detail.putExtra("tanggal",adapter.visibleItems.get(position).getTanggal());
                detail.putExtra("nrp",adapter.visibleItems.get(position).getNrp());
                detail.putExtra("nama",adapter.visibleItems.get(position).getNama());
                detail.putExtra("unit",adapter.visibleItems.get(position).getUnit());
                detail.putExtra("shift",adapter.visibleItems.get(position).getShift());
                adapter.context.startActivity(detail);
            }
        }
    }

    /*===================================  END CLASS  ====================================================*/
}
