/*
 * Opens the MapaOneForm screen for the tapped row and passes its pid_usulan and mapa_01_document
 * as extras. The row is looked up through the holder's adapter position when the tap happens, so
 * the lookup follows the row if the list has changed since binding.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.MapaOneForm;

public class MapaClickListener implements View.OnClickListener {

    public final MapaAdapter adapter;
    public final MapaAdapter.MapaViewHolder holder;

    public MapaClickListener(MapaAdapter adapter, MapaAdapter.MapaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MapaOneForm.class);
        intent.putExtra("pid_usulan", adapter.list.get(holder.getAdapterPosition()).getPid_usulan());
        intent.putExtra("mapa_01_document", adapter.list.get(holder.getAdapterPosition()).
                getMapa_01_document());
        adapter.context.startActivity(intent);
    }

}
