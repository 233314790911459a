/*
 * Row click handler for the mechanic work-order list that opens the mechanic mapping screen for
 * the row at a stored position, but only while that row's green indicator is not visible. The row
 * data is read from the adapter's items list when the click happens, not when the listener is
 * made.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;

public class JobMappingClickListener implements View.OnClickListener {
    public final WoMechanicAdapter adapter;
    public final WoMechanicAdapter.WoMechanicViewHolder holder;
    public final int position;

    public JobMappingClickListener(WoMechanicAdapter wvMekanikAdapter, WoMechanicAdapter.WoMechanicViewHolder woMechanicViewHolder, int i) {
        this.adapter = wvMekanikAdapter;
        this.holder = woMechanicViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // A visible green indicator makes the click do nothing; any other visibility, such as
        // INVISIBLE or GONE, starts the screen.
        int visibility = holder.greenIndicator.getVisibility();
        if (visibility != View.VISIBLE) {
            Intent intent = new Intent(adapter.context, QuarotixMappingMekanik.class);

            intent.putExtra("pid", adapter.items.get(position).getPid());
            intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
            intent.putExtra("wonumber", adapter.items.get(position).getWonumber());
            intent.putExtra("wodesc", adapter.items.get(position).getWodesc());
            intent.putExtra("unitnomor", adapter.items.get(position).getEquipno());
            intent.putExtra("lokasiunit", adapter.items.get(position).getLokasiunit());
            intent.putExtra("statusunit", adapter.items.get(position).getStatusunit());
            intent.putExtra("estdurasi", adapter.items.get(position).getEstdurasi());

            adapter.context.startActivity(intent);
        }
    }
}
