package app.transport.adapter;

import android.view.View;

import com.calnovik.general.model.ClsTaskListPjo;

/**
 * The row's "Sesuai" choice: the item is in order (status 1), any repair saved for it is dropped and
 * the repair form closes.
 */
public class ApprovalWoClickListener implements View.OnClickListener {

    public final MaintenanceDetailAdapter adapter;
    public final MaintenanceDetailAdapter.MaintenanceViewHolder holder;
    public final int position;

    public ApprovalWoClickListener(MaintenanceDetailAdapter adapter, MaintenanceDetailAdapter.MaintenanceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsTaskListPjo.Item item = adapter.items.get(position);
        item.setStatus_isian(1);
        item.setStatus_isian_desc("Sesuai");
        item.setAction_repair("");
        item.setAction_repair_desc("");
        item.setNotes("");
        holder.radioTidakSesuai.setChecked(false);
        holder.radioNa.setChecked(false);
        holder.layoutTidakSesuai.setVisibility(View.GONE);
    }
}
