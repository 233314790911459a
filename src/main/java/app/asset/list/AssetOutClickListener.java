/*
 * Opens the asset-out approval screen for a tapped row of AssetOutAdapter. It copies eleven fields
 * of that row from the adapter's filteredItems into Intent extras under fixed string keys. The
 * index comes from the holder at click time, so a row moved by a filter pass still resolves to the
 * entry it now shows.
 */
package app.asset.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;

public class AssetOutClickListener implements View.OnClickListener{
    public final AssetOutAdapter adapter;
    /**
     * Keeping the holder instead of a bound position is what allows the index to be re-read at
     * click time.
     */
    public final AssetOutAdapter.ViewHolder holder;

    public AssetOutClickListener(AssetOutAdapter adapter, AssetOutAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // This check must come before any list access, because filteredItems.get(-1) throws
        // IndexOutOfBoundsException.
        if (holder.getAdapterPosition() < 0) return;
        Intent intent = new Intent(adapter.context, CalvotoApvAssetOutActivity.class);
        // getAdapterPosition returns NO_POSITION (-1) while the holder is detached or its change
        // is pending; such a click is ignored above.
        intent.putExtra("id", adapter.filteredItems.get(holder.getAdapterPosition()).getID_ASSET());
        // Every extra re-reads getAdapterPosition. All of them stay on one row only because the
        // click runs on the UI thread, where the adapter is not changed in between.
        intent.putExtra("no_asset", adapter.filteredItems.get(holder.getAdapterPosition()).getNO_ASSET());
        intent.putExtra("namaasset", adapter.filteredItems.get(holder.getAdapterPosition()).getNAMA_ASSET());
        intent.putExtra("dept", adapter.filteredItems.get(holder.getAdapterPosition()).getDEPT_PIC());
        intent.putExtra("lokasi", adapter.filteredItems.get(holder.getAdapterPosition()).getLOKASI());
        intent.putExtra("tanggal", adapter.filteredItems.get(holder.getAdapterPosition()).getTANGGAL());
        intent.putExtra("remarks", adapter.filteredItems.get(holder.getAdapterPosition()).getREMARKS());
        intent.putExtra("latitude", adapter.filteredItems.get(holder.getAdapterPosition()).getLATITUDE());
        intent.putExtra("longitude", adapter.filteredItems.get(holder.getAdapterPosition()).getLONGITUDE());
        intent.putExtra("manifest", adapter.filteredItems.get(holder.getAdapterPosition()).getMANIFEST());
        intent.putExtra("status", adapter.filteredItems.get(holder.getAdapterPosition()).getSTATUSOUT());
        // The activity is started from the context the adapter was built with; no intent flags are
        // added.
        adapter.context.startActivity(intent);
    }
}
