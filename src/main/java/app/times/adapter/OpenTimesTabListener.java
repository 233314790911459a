/*
 * Starts the TimesTab screen for one produksi header row, copying that row's tanggal, shift, unit,
 * hm_awal, eqclass, egi and produksi kode into intent extras.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesTab;

public class OpenTimesTabListener implements View.OnClickListener {
    public final TimesVwHeaderAdapter adapter;
    public final int position;

    public OpenTimesTabListener(TimesVwHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, TimesTab.class);
        // The extra keys are lower-case strings, and whatever reads them must use the same names.
        // Position indexes adapter.items when the click happens, not a copy taken at bind time.
        i.putExtra("tanggal", adapter.items.get(position).getTanggal());
        i.putExtra("shift", adapter.items.get(position).getShift());
        i.putExtra("unit", adapter.items.get(position).getUnit());
        i.putExtra("hmawal", adapter.items.get(position).getHm_awal());
        i.putExtra("eqclass", adapter.items.get(position).getEqclass());
        i.putExtra("egi", adapter.items.get(position).getEgi());
        i.putExtra("produksikode", adapter.items.get(position).getProduksiKode());
        adapter.context.startActivity(i);
    }
}
