package app.transport.adapter;

import android.view.View;
import android.widget.Toast;

import com.calnovik.general.jiep.transport.model.ClsPriodicDataPJo;
import com.calnovik.general.model.ClsTaskListPjo;

/**
 * Saves a row's "tidak sesuai" form into its item: status 0 with the repair method chosen in the
 * row's spinner and the notes typed; the notes are required.
 */
public class SaveClickListener implements View.OnClickListener {

    public final MaintenanceDetailAdapter adapter;
    public final MaintenanceDetailAdapter.MaintenanceViewHolder holder;
    public final int position;

    public SaveClickListener(MaintenanceDetailAdapter adapter, MaintenanceDetailAdapter.MaintenanceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String notes = holder.editTidakSesuai.getText().toString().trim();
        int chosen = holder.spinnerRepair.getSelectedItemPosition();
        if (notes.isEmpty()) {
            holder.editTidakSesuai.setError("Isi keterangan tidak sesuai");
            return;
        }
        if (chosen < 0 || chosen >= adapter.methodOptions.size()) {
            Toast.makeText(adapter.context, "Pilih tindakan perbaikan", Toast.LENGTH_SHORT).show();
            return;
        }
        ClsPriodicDataPJo.PriodicMethod method = adapter.methodOptions.get(chosen);
        ClsTaskListPjo.Item item = adapter.items.get(position);
        item.setStatus_isian(0);
        item.setStatus_isian_desc("Tidak Sesuai");
        item.setAction_repair(method.getMethod_id());
        item.setAction_repair_desc(method.getMethod_desc());
        item.setNotes(notes);
        Toast.makeText(adapter.context, "Tersimpan", Toast.LENGTH_SHORT).show();
        adapter.notifyItemChanged(position);
    }
}
