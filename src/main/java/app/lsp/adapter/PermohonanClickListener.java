/*
 * Opens the PermohonanWelneza screen for the clicked request, copying its NRP, scheme, scheme
 * title and pid_usulan into intent extras together with a fixed header and flag 1.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.PermohonanWelneza;

public class PermohonanClickListener implements View.OnClickListener {
    public final PermohonanAdapter adapter;
    public final int position;

    public PermohonanClickListener(PermohonanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PermohonanWelneza.class);
        // The record is read at the position captured at bind time, not the holder's current one.
        intent.putExtra("nrp_asesi",adapter.permohonan.get(position).getNrp());
        intent.putExtra("skema_welneza",adapter.permohonan.get(position).getSkema_welneza());
        intent.putExtra("judul_skema",adapter.permohonan.get(position).getJudul_skema());
        intent.putExtra("pid_usulan",adapter.permohonan.get(position).getPid_usulan());
        intent.putExtra("header","Permohonan Welneza");
        intent.putExtra("flag",1);
        adapter.context.startActivity(intent);
    }
}
