/*
 * Opens the TimesP2HNewDay screen for one P2H list row. The row's date goes into the "tanggal"
 * extra, its operator shift into "shift", and its equipment number is passed as well. The row is
 * looked up in adapter.items by the position captured at bind time, at the moment of the tap.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;

public class P2HNewDayClickListener implements View.OnClickListener {

    public final P2hListAdapter adapter;
    public final int position;

    public P2HNewDayClickListener(P2hListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TimesP2HNewDay.class);
        intent.putExtra("tanggal",adapter.items.get(position).getTanggal());
        intent.putExtra("",adapter.items.get(position).getEquipno());
        intent.putExtra("shift",adapter.items.get(position).getOprShift());

        adapter.context.startActivity(intent);
    }
}
