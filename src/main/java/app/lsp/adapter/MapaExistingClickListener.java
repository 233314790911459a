/*
 * Opens MapaOneWebView for the clicked card, passing that record's pid_usulan and mapa_01_document
 * as intent extras and starting it from the adapter's context.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.MapaOneWebView;

public class MapaExistingClickListener implements View.OnClickListener {
    public final MapaAdapter adapter;
    public final MapaAdapter.MapaViewHolder holder;

    public MapaExistingClickListener(MapaAdapter adapter, MapaAdapter.MapaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,MapaOneWebView.class);
        // The row is found at click time from the holder, so it follows rows that moved after
        // binding.
        intent.putExtra("pid_usulan", adapter.list.get(holder.getAdapterPosition()).getPid_usulan());
        intent.putExtra("mapa_01_document", adapter.list.get(holder.getAdapterPosition()).getMapa_01_document());
        adapter.context.startActivity(intent);
    }
}
