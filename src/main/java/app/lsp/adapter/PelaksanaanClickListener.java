/*
 * Click handler for a task row: it starts PelaksanaanUjianMenu from the adapter's context, passing
 * the row item's pid_usulan.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.PelaksanaanUjianMenu;

public class PelaksanaanClickListener implements View.OnClickListener {
    public final AsesorTaskAdapter adapter;
    public final AsesorTaskAdapter.AsesorTaskViewHolder holder;

    public PelaksanaanClickListener(AsesorTaskAdapter adapter, AsesorTaskAdapter.AsesorTaskViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PelaksanaanUjianMenu.class);
        // The position is read at click time, so the extra comes from whichever item the holder
        // shows at that moment.
        intent.putExtra("pid_usulan", adapter.items.get(holder.getAdapterPosition()).getPid_usulan());
        adapter.context.startActivity(intent);
    }
}
