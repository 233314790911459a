/*
 * Opens the TimesInputDataHeaderNewDay screen for a row of MyTimesheetAdapter, passing that row's
 * header fields as intent extras.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;

public class NewDayClickListener implements View.OnClickListener {

    public final MyTimesheetAdapter adapter;
    public final int position;

    public NewDayClickListener(MyTimesheetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, TimesInputDataHeaderNewDay.class);

        // The row is looked up in filteredItems at click time, using the position fixed when the
        // listener was made, so it reads whatever list filteredItems holds at that moment.
        i.putExtra("pid", adapter.filteredItems.get(position).getPid());
        i.putExtra("tanggal", adapter.filteredItems.get(position).getTanggal());
        i.putExtra("shift", adapter.filteredItems.get(position).getShift());
        i.putExtra("unit", adapter.filteredItems.get(position).getUnit());
        i.putExtra("hm_awal", adapter.filteredItems.get(position).getHm_awal().toString());
        i.putExtra("hm_akhir", adapter.filteredItems.get(position).getHm_akhir().toString());
        i.putExtra("lokasi", adapter.filteredItems.get(position).getLokasi());

        // ritasi is optional: if reading or converting it throws, that extra is left out and the
        // screen still opens.
        try{
            i.putExtra("ritasi", adapter.filteredItems.get(position).getRitasi().toString());
        }catch (Exception e){

        }



        i.putExtra("eqclass", adapter.filteredItems.get(position).getEqclass());
        i.putExtra("", adapter.filteredItems.get(position).getEgi());
        i.putExtra("produksikode", adapter.filteredItems.get(position).getProduksiKode());

        adapter.context.startActivity(i);
    }
}
