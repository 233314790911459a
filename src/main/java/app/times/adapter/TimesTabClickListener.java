/*
 * Opens the TimesTab screen for the local timesheet row at the captured position. It copies the
 * row's date, shift, unit, start hour meter, equipment class, egi and production code into intent
 * extras. All values are read from adapter.items at tap time, so the position must still be valid
 * in the list currently shown.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesTab;

public class TimesTabClickListener implements View.OnClickListener {

    public final LocalTimesheetAdapter adapter;
    public final int position;

    public TimesTabClickListener(LocalTimesheetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context,TimesTab.class);
        intent.putExtra("tanggal",adapter.items.get(position).getTanggal());
        intent.putExtra("shift",adapter.items.get(position).getShift());
        intent.putExtra("unit",adapter.items.get(position).getUnit());
        intent.putExtra("hmawal",adapter.items.get(position).getHm_awal());
        intent.putExtra("eqclass",adapter.items.get(position).getEqclass());
        intent.putExtra("",adapter.items.get(position).getEgi());
        intent.putExtra("produksikode",adapter.items.get(position).getProduksiKode());
        adapter.context.startActivity(intent);


    }

}
