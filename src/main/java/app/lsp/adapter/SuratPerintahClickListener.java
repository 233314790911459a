/*
 * Opens SuratPerintahTugasPersetujuan for a tapped request, passing its pid_usulan,
 * metode_ujian_code and skema_welneza as extras.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.SuratPerintahTugasPersetujuan;

public class SuratPerintahClickListener implements View.OnClickListener {
    public final FrakOneRequestAdapter adapter;
    /**
     * Index into adapter.items taken at bind time; the item is read from the list only when the
     * tap happens, so it reflects the list's contents at that moment.
     */
    public final int position;

    public SuratPerintahClickListener(FrakOneRequestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SuratPerintahTugasPersetujuan.class);
        intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
        intent.putExtra("metode_ujian_code", adapter.items.get(position).getMetode_ujian_code());
        intent.putExtra("skema_welneza", adapter.items.get(position).getSkema_welneza());
        adapter.context.startActivity(intent);
    }
}
