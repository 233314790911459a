/*
 * Opens SegarBugarReviewOlahraga for one row of a SegarBugarAdapter. It passes the record's nrp,
 * name, photo link, date, start time, stop time and exercise type as intent extras. The record is
 * read from adapter.items at click time, using the position saved when the row was bound.
 */
package app.melvarix.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.melvarix.activity.SegarBugarReviewOlahraga;

public class SegarBugarItemClickListener implements View.OnClickListener {

    public final SegarBugarAdapter adapter;
    public final int position;

    public SegarBugarItemClickListener(SegarBugarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SegarBugarReviewOlahraga.class);
        intent.putExtra("nrp", adapter.items.get(position).getNrp());
        intent.putExtra("nama", adapter.items.get(position).getNama());
        intent.putExtra("link_foto", adapter.items.get(position).getLink_foto());
        intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
        intent.putExtra("waktustart", adapter.items.get(position).getJam_start());
        intent.putExtra("waktustop", adapter.items.get(position).getJam_stop());
        intent.putExtra("jenis_olga", adapter.items.get(position).getJenis_olahraga());
        adapter.context.startActivity(intent);
    }
}
