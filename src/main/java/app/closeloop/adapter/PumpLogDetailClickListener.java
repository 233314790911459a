/*
 * Opens CloseLoopDetail for the log record at a fixed position in a PumpLogAdapter, sending its
 * work-order number, pump name, sump name and date as extras. The record is looked up in
 * adapter.items only when the card is clicked, using the position captured at bind time.
 */
package app.closeloop.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoopDetail;

public class PumpLogDetailClickListener implements View.OnClickListener {
    
    public final PumpLogAdapter adapter;
    
    public final int position;
    
    public PumpLogDetailClickListener(PumpLogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.adapter.context, CloseLoopDetail.class);
        i.putExtra("woNumber", this.adapter.items.get(this.position).getWO_NUMBER());
        i.putExtra("namaPump", this.adapter.items.get(this.position).getNAMA_POMPA());
        i.putExtra("namaSump", this.adapter.items.get(this.position).getNAMA_SUMP());
        i.putExtra("dateStart", this.adapter.items.get(this.position).getTANGGAL());
        this.adapter.context.startActivity(i);
    }
}
