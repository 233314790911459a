package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalValidasiDokumen;

/**
 * Opens the document validation screen for the history record at the stored position.
 */
public class HistoryRootClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryRootClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TcalValidasiDokumen.class);
        intent.putExtra("header", "Validasi Dokumen");
        intent.putExtra("pid", adapter.visibleItems.get(position).getPid());
        intent.putExtra("sn", adapter.visibleItems.get(position).getSn());
        adapter.context.startActivity(intent);
    }
}
