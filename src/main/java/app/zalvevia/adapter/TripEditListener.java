/*
 * Opens TambahSt for one trip destination. The row's fields are copied into Intent extras under
 * keys such as "tujuan", "tgl_berangkat", "nrp_pic_site" and "currency". The jobsite flag becomes
 * a numeric status with a text label, "action" is set to 2 and "position" to the row index. The
 * screen opens with a slide-up animation.
 */
package app.zalvevia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;
import com.calnovik.onepama.general.R;

public class TripEditListener implements View.OnClickListener {
    public final TujuanDinasAdapter adapter;
    public final int position;

    public TripEditListener(TujuanDinasAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TambahSt.class);

        // Every extra is read from the row at the bind-time position in adapter.items.
        intent.putExtra("tujuan", adapter.items.get(position).getTUJUAN());
        intent.putExtra("kota_bandara", adapter.items.get(position).getKOTA_BANDARA());
        intent.putExtra("tgl_berangkat", adapter.items.get(position).getTGL_BERANGKAT());
        intent.putExtra("tgl_kembali", adapter.items.get(position).getTGL_KEMBALI());
        intent.putExtra("nrp_pic_site", adapter.items.get(position).getPIC_NRP());
        intent.putExtra("nama_pic_site", adapter.items.get(position).getPIC_NAMA());
        intent.putExtra("keperluan", adapter.items.get(position).getKEPERLUAN());
        intent.putExtra("currency", adapter.items.get(position).getCURRENCY());

        // Jobsite rows send status_site 1 with "Ya"; all others send 2 with "Tidak".
        if(adapter.items.get(position).isIS_JOBSITE()) {
            intent.putExtra("status_site", 1);
            intent.putExtra("status_site_desc", "Ya");
        } else {
            intent.putExtra("status_site", 2);
            intent.putExtra("status_site_desc", "Tidak");
        }

        intent.putExtra("action", 2);
        intent.putExtra("position", position);

        // adapter.context both starts the screen and, cast to Activity, sets the transition, so it
        // must be an Activity.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
    }
}
