/*
 * Handles the confirm button of the warning dialog that PompaP2hAdapter shows for a row whose
 * is_p2h is "0", by opening InputP2HPompaHeaderActivity for that row's pump from the context of
 * the row's item view. The holder and the record are fixed when the listener is built, so each
 * dialog acts on the row it was made for.
 */
package app.p2h.adapter;

import android.content.Intent;

import com.calnovik.digitalpump.activity.InputP2HPompaHeaderActivity;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class P2hDialogClickListener implements SweetAlertDialog.OnSweetClickListener
{
    public final PompaP2hAdapter.PompaP2hViewHolder holder;
    public final ClsTimesheetPompa clsTimesheetPompa;
    public P2hDialogClickListener(PompaP2hAdapter adapter, PompaP2hAdapter.PompaP2hViewHolder holder, ClsTimesheetPompa clsTimesheetPompa) {
        this.holder = holder;
        this.clsTimesheetPompa = clsTimesheetPompa;
    }

    @Override
    public void onClick(SweetAlertDialog confirmDialog)
    {
        Intent intent = new Intent(holder.itemView.getContext(), InputP2HPompaHeaderActivity.class);
        intent.putExtra("cn_unit", clsTimesheetPompa.getCn_unit());
        intent.putExtra("sistem_pompa", clsTimesheetPompa.getSistem_pompa());
        intent.putExtra("lokasi", clsTimesheetPompa.getLokasi_pit()+" - SUMP "+clsTimesheetPompa.getNama_sump());
        // Keeps only the first ten characters of tanggal; a shorter or null value throws before
        // the screen starts.
        intent.putExtra("tanggal", clsTimesheetPompa.getTanggal().substring(0, 10));
        intent.putExtra("shift", String.valueOf(clsTimesheetPompa.getShift()));
        // These two extras carry the literal text "null", not a null reference.
        intent.putExtra("strKategoriUser", "null");
        intent.putExtra("blInputP2HPompa", "null");
        intent.putExtra("blFromTimesheet", true);
        holder.itemView.getContext().startActivity(intent);
    }
}
