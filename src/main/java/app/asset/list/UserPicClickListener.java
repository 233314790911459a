/*
 * Opens CalvotoApvUserPIC for the row at the stored position and passes seven fields as extras.
 * Unlike the other click listeners here, it sends getNO_PO and getSERIAL_NO and omits location,
 * remarks and coordinates.
 */
package app.asset.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvUserPIC;

public class UserPicClickListener implements View.OnClickListener{
    public final UserPicAdapter adapter;
    /**
     * This is the bind-time index into adapter.filteredItems; it is read when the row is tapped.
     */
    public final int position;

    public UserPicClickListener(UserPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity is started from the context the adapter was built with.
        Intent intent = new Intent(adapter.context, CalvotoApvUserPIC.class);
        intent.putExtra("id", adapter.filteredItems.get(position).getID_ASSET());
        intent.putExtra("no_asset", adapter.filteredItems.get(position).getNO_ASSET());
        intent.putExtra("namaasset", adapter.filteredItems.get(position).getNAMA_ASSET());
        intent.putExtra("dept", adapter.filteredItems.get(position).getDEPT_PIC());
        intent.putExtra("nopo", adapter.filteredItems.get(position).getNO_PO());
        intent.putExtra("tanggal", adapter.filteredItems.get(position).getTANGGAL());
        intent.putExtra("serialno", adapter.filteredItems.get(position).getSERIAL_NO());
        adapter.context.startActivity(intent);
    }
}
