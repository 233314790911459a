/*
 * Opens DetailPendaftaranWelnezaActivity for a tapped registration row. It passes the row's
 * recommendation id as the "pid" extra and the person's name as the "name" extra. Both values are
 * read from the adapter's list when the user clicks, using the position captured at bind time.
 */
package app.subordinate.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;
import com.calnovik.general.jiep.pertama_online.activity.ListPendaftaranWelnezaActivity;

public class PendaftaranItemClickListener implements View.OnClickListener {
    public final PendaftaranAdapter adapter;
    public final int position;

    public PendaftaranItemClickListener(PendaftaranAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The context must be a ListPendaftaranWelnezaActivity, or the cast fails on click.
        Activity activity = (ListPendaftaranWelnezaActivity) adapter.context;
        String pid = adapter.items.get(position).getPID_IDP_REKOMENDASI_KOMPETENSI();
        String name = adapter.items.get(position).getNAMA();
        Intent intent = new Intent(activity, DetailPendaftaranWelnezaActivity.class);
        // The extra keys "pid" and "name" must match the keys the detail screen reads.
        intent.putExtra("pid", pid);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }
}
