/*
 * Opens the DeklarasiPengeluaran screen for one expense row, passing the item, its position and
 * action code 2, with a slide-up transition.
 */
package app.zalvevia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiPengeluaran;
import com.calnovik.onepama.general.R;

/* ================ DEKLARASI PENGELUARAN =========== */

public class OpenPengeluaranListener implements View.OnClickListener {

    public final PengeluaranAdapter adapter;
    public final int position;

    public OpenPengeluaranListener(PengeluaranAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DeklarasiPengeluaran.class);
        // The item goes through as a whole extra, so ClsDeklarasiPengeluaran must be Serializable
        // or Parcelable.
        intent.putExtra("data", adapter.items.get(position));
        intent.putExtra("position", position);
        // Action 2 tells the opened screen the row is being changed.
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
    }
}
