/*
 * Opens the CreatePica screen for the PICA item at a fixed position in PicaAdapter. On click it
 * copies the item's event and PICA fields into Intent extras, adds an action value of 2, starts
 * the activity from the adapter's context and applies a slide-up transition.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.CreatePica;
import com.calnovik.onepama.general.R;

public class PicaItemClickListener implements View.OnClickListener {

    public final PicaAdapter adapter;
    public final int position;

    public PicaItemClickListener(PicaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

            Intent it = new Intent(adapter.context, CreatePica.class);

            it.putExtra("pid_event",adapter.items.get(position).getPid_event());
            it.putExtra("pid_pica",adapter.items.get(position).getPid_pica());
            it.putExtra("pica_nrp",adapter.items.get(position).getPica_nrp());
            it.putExtra("pica_pos_title",adapter.items.get(position).getPica_pos_title());
            it.putExtra("pica_name",adapter.items.get(position).getPica_name());
            it.putExtra("pica_desc",adapter.items.get(position).getPica_desc());
            it.putExtra("pica_startdate",adapter.items.get(position).getPica_startdate());
            it.putExtra("pica_enddate",adapter.items.get(position).getPica_enddate());
            it.putExtra("action", 2);

            // overridePendingTransition must follow startActivity to affect this launch, and the
            // cast on the next line requires the adapter's context to be an Activity.
            adapter.context.startActivity(it);
            ((Activity) adapter.context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);

    }
}
