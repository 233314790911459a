/*
 * Opens the TcalHistoryAlat screen for one row of a TcalHistoryAdapter, with the header text
 * History Alat and the row's pid and serial number as intent extras. The row is looked up in
 * adapter.items at the position stored when the listener was made.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalHistoryAlat;

public class HistoryAlatClickListener implements View.OnClickListener {

    public final TcalHistoryAdapter adapter;
    /**
     * If the list changes before the click, this index may point to another item or past the end
     * of the list.
     */
    public final int position;

    public HistoryAlatClickListener(TcalHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TcalHistoryAlat.class);
        intent.putExtra("header", "History Alat");
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("", adapter.items.get(position).getSn());
        adapter.context.startActivity(intent);
    }

}
