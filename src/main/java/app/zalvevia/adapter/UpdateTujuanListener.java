package app.zalvevia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUpdateTujuan;
import com.calnovik.onepama.general.R;

/* =============== DEKLARASI TUJUAN ======================= */

public class UpdateTujuanListener implements View.OnClickListener {

    /**
     * Opens the edit screen for one destination, passing the item and its position.
     */
    public final DeklarasiTujuanAdapter adapter;
    public final int position;

    public UpdateTujuanListener(DeklarasiTujuanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DeklarasiUpdateTujuan.class);
        intent.putExtra("data", adapter.items.get(position));
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
    }
}
