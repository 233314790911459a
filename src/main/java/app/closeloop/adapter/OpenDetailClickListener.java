/*
 * Opens CloseLoopDetail for the pump at a fixed position in a PumpListAdapter, passing its
 * work-order number, pump name, sump name and date as extras. The position is fixed when the
 * listener is created, while the record is read from adapter.items only when the click happens, so
 * it takes whatever that index holds then.
 */
package app.closeloop.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoopDetail;

public class OpenDetailClickListener implements View.OnClickListener {
    
    public final PumpListAdapter adapter;
    
    public final int position;
    
    public OpenDetailClickListener(PumpListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Intent detailIntent = new Intent(this.adapter.context, CloseLoopDetail.class);
        detailIntent.putExtra("woNumber", this.adapter.items.get(this.position).getWO_NUMBER());
        detailIntent.putExtra("namaPump", this.adapter.items.get(this.position).getNAMA_POMPA());
        detailIntent.putExtra("namaSump", this.adapter.items.get(this.position).getNAMA_SUMP());
        detailIntent.putExtra("dateStart", this.adapter.items.get(this.position).getTANGGAL());
        this.adapter.context.startActivity(detailIntent);
    }
}
