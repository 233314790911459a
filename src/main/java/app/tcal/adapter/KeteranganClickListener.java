/*
 * Click handler that opens TcalKeteranganAlat with the "Rubah Keterangan Alat" header to change
 * one tool's keterangan.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalKeteranganAlat;

public class KeteranganClickListener implements View.OnClickListener {
    public final KeteranganAdapter adapter;
    public final int position;

    public KeteranganClickListener(KeteranganAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View i) {
        Intent intent = new Intent(adapter.context, TcalKeteranganAlat.class);
        intent.putExtra("header", "Rubah Keterangan Alat");
        // Both extras come from filteredItems at click time using the position fixed at bind, so
        // the pid and sn always belong to the same row.
        intent.putExtra("pid", adapter.filteredItems.get(position).getPid());
        intent.putExtra("sn", adapter.filteredItems.get(position).getSn());
        adapter.context.startActivity(intent);
    }
}
