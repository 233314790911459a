/*
 * Opens the DeklarasiUlapUpd screen to edit the ULAP/UPD entry in the tapped row.
 */
package app.zalvevia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUlapUpd;
import com.calnovik.onepama.general.R;

public class UlapUpdClickListener implements View.OnClickListener {

    public final DeklarasiUlapAdapter adapter;
    public final int position;

    public UlapUpdClickListener(DeklarasiUlapAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The Intent carries the item under "data", its position, and an action code of 2. The
        // cast that follows needs the adapter's context to be an Activity.
        Intent intent = new Intent(adapter.context, DeklarasiUlapUpd.class);
        intent.putExtra("data", adapter.items.get(position));
        intent.putExtra("position", position);
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
    }

}
