/*
 * Opens CalvotoApvWHAssetOutActivity for the row at the stored position. It passes fourteen fields
 * as extras, the widest set among these listeners: the asset-out id, destination and action are
 * added to the fields sent by the asset-out approval listener.
 */
package app.asset.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvWHAssetOutActivity;

public class WarehouseAssetOutClickListener implements View.OnClickListener{
    public final WarehouseAssetOutAdapter adapter;
    /**
     * This is the index into adapter.filteredItems taken at bind time; the row is read when it is
     * tapped.
     */
    public final int position;

    public WarehouseAssetOutClickListener(WarehouseAssetOutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CalvotoApvWHAssetOutActivity.class);
        intent.putExtra("id", adapter.filteredItems.get(position).getID_ASSET());
        intent.putExtra("no_asset", adapter.filteredItems.get(position).getNO_ASSET());
        // The asset-out id travels under its own key, separate from the asset id sent as "id".
        intent.putExtra("out_id", adapter.filteredItems.get(position).getID_ASSET_OUT());
        intent.putExtra("namaasset", adapter.filteredItems.get(position).getNAMA_ASSET());
        intent.putExtra("dept", adapter.filteredItems.get(position).getDEPT_PIC());
        intent.putExtra("lokasi", adapter.filteredItems.get(position).getLOKASI());
        intent.putExtra("tanggal", adapter.filteredItems.get(position).getTANGGAL());
        intent.putExtra("remarks", adapter.filteredItems.get(position).getREMARKS());
        intent.putExtra("latitude", adapter.filteredItems.get(position).getLATITUDE());
        intent.putExtra("longitude", adapter.filteredItems.get(position).getLONGITUDE());
        intent.putExtra("manifest", adapter.filteredItems.get(position).getMANIFEST());
        intent.putExtra("status", adapter.filteredItems.get(position).getSTATUSOUT());
        intent.putExtra("tujuan", adapter.filteredItems.get(position).getTUJUAN());
        intent.putExtra("actionout", adapter.filteredItems.get(position).getACTIONOUT());
        // The activity is started from the adapter's context, with no intent flags added.
        adapter.context.startActivity(intent);
    }
}
