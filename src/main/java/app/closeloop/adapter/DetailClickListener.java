/*
 * Opens CloseLoopDetail for the pump at a fixed position in a PumpPerformanceAdapter, passing its
 * work-order number, pump name, sump name and date as extras. The position is captured when the
 * listener is made, but the record is read from adapter.pumps only at click time, so the click
 * uses whatever sits at that index then.
 */
package app.closeloop.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoopDetail;

public class DetailClickListener implements View.OnClickListener {
    
    public final PumpPerformanceAdapter adapter;
    
    public final int position;
    
    public DetailClickListener(PumpPerformanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Intent detailIntent = new Intent(this.adapter.context, CloseLoopDetail.class);
        detailIntent.putExtra("woNumber", this.adapter.pumps.get(this.position).getWO_NUMBER());
        detailIntent.putExtra("namaPump", this.adapter.pumps.get(this.position).getNAMA_POMPA());
        detailIntent.putExtra("namaSump", this.adapter.pumps.get(this.position).getNAMA_SUMP());
        detailIntent.putExtra("dateStart", this.adapter.pumps.get(this.position).getTANGGAL());
        this.adapter.context.startActivity(detailIntent);
    }
}
