/*
 * Asks for confirmation before deleting one assistance entry, and hands the entry's pid to a
 * DeleteBantuanListener that carries out the deletion.
 */
package app.declaration.list;

import android.view.View;

import com.calnovik.onepama.brcb.gardanor.activity.InputPengajuanDeklarasi;

import app.gardanor.kwitansi.callback.DeleteBantuanListener;
import app.util.ApiContainer;

public class KwitansiDeleteClickListener implements View.OnClickListener {
    public final KwitansiAdapter adapter;
    public final int position;

    public KwitansiDeleteClickListener(KwitansiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The screen comes from a static field on InputPengajuanDeklarasi, not from the clicked
        // view, so that screen must have set the field before this runs.
        InputPengajuanDeklarasi activity = InputPengajuanDeklarasi.instance;
        String pid = adapter.kwitansiList.get(position).getPid();
        ApiContainer.showConfirmDialog(activity, "Confirmation", "Are you sure want to delete this data?", "Yes", "", new DeleteBantuanListener(activity, pid));
    }
}
