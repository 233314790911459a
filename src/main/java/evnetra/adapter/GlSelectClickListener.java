/*
 * Copies the picked GL entry's NRP, NAMA and JABATAN into the input fields held by the static
 * EvnetraCreate.instance, then finishes the hosting activity. EvnetraCreate.instance must be set
 * before a click, and adapter.context must be an Activity for the cast before finish() to succeed.
 */
package evnetra.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.evnetra.activity.EvnetraCreate;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listgl;

public class GlSelectClickListener implements View.OnClickListener {

    public final GlListAdapter adapter;
    public final int position;

    public GlSelectClickListener(GlListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EvnetraCreate instance = EvnetraCreate.instance;
        // Reads from displayedItems, so the pick comes from the filtered list.
        tbl_t_evnetra_listgl item = adapter.displayedItems.get(position);

        instance.nrpGlInput.setText(item.getNRP());
        instance.namaGlInput.setText(item.getNAMA());
        instance.posisiGlInput.setText(item.getJABATAN());

        ((Activity) adapter.context).finish();
    }

}
