package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsApprovalWO;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

/**
 * A row of FormApprovalWo's list (ApprovalWoAdapter): the row shows only the unit of the WO's daily plan, so a tap shows
 * that unit's plan (EGI, front, material, disposal, haulers, distance, productivity and elevations, as
 * FPT/gettwodailydetailbywo sends them in ClsApprovalWO) in an info dialog. Written from its one caller, the adapter's
 * bind (adapter, its listener, the row's model); the listener declares nothing, so the tap reports nothing back.
 */
public class ApprovalWoClickListener implements View.OnClickListener {
    public final ApprovalWoAdapter adapter;
    public final ApprovalWoAdapter.ApprovalWoListener listener;
    public final ClsApprovalWO model;

    public ApprovalWoClickListener(ApprovalWoAdapter adapter, ApprovalWoAdapter.ApprovalWoListener listener, ClsApprovalWO model) {
        this.adapter = adapter;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(v.getContext(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle(text(model.getEquip_no()));
        dialog.setMessage(detail(model));
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /** The unit's plan, one "label : value" line each. */
    public static String detail(ClsApprovalWO m) {
        return "EGI : " + text(m.getEgi())
                + "\nFront : " + text(m.getLokasi())
                + "\nMaterial : " + text(m.getMaterial())
                + "\nDisposal : " + text(m.getDisposal())
                + "\nJumlah Hauler : " + text(m.getHauler_qty())
                + "\nJarak : " + text(m.getHauler_distance())
                + "\nProdty : " + text(m.getProdty())
                + "\nElevasi Front : " + text(m.getFront_elevasi())
                + "\nElevasi Disposal : " + text(m.getDisposal_elevasi());
    }

    private static String text(String s) {
        return s == null ? "-" : s;
    }
}
