/*
 * Removes one trip destination from ZalveViaCreate's list through its static instance, refreshes
 * that screen's adapter and empty state, then has it recalculate dates.
 */
package app.zalvevia.adapter;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;

public class ItemRemoveListener implements View.OnClickListener {

    public final int position;

    public ItemRemoveListener(TujuanDinasAdapter _adapter, int _position) {
        position = _position;
    }

    @Override
    public void onClick(View v) {
        ZalveViaCreate activity = ZalveViaCreate.instance;

        // Uses the position captured at bind time; the full refresh that follows rebinds rows with
        // updated positions.
        activity.tujuanDinasList.remove(position);
        activity.tujuanAdapter.notifyDataSetChanged();
        activity.updateEmptyState();

        activity.recalculateDates();
    }
}
