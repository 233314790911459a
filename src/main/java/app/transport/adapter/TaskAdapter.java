package app.transport.adapter;

import android.view.View;

import com.calnovik.general.model.ClsTaskListPjo;

/**
 * The row's "N/A" choice (only items that allow it show it): the item does not apply (status 2), any
 * repair saved for it is dropped and the repair form closes.
 */
public class TaskAdapter implements View.OnClickListener {

    public final MaintenanceDetailAdapter adapter;
    public final MaintenanceDetailAdapter.MaintenanceViewHolder holder;
    public final int position;

    public TaskAdapter(MaintenanceDetailAdapter adapter, MaintenanceDetailAdapter.MaintenanceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsTaskListPjo.Item item = adapter.items.get(position);
        item.setStatus_isian(2);
        item.setStatus_isian_desc("N/A");
        item.setAction_repair("");
        item.setAction_repair_desc("");
        item.setNotes("");
        holder.radioSesuai.setChecked(false);
        holder.radioTidakSesuai.setChecked(false);
        holder.layoutTidakSesuai.setVisibility(View.GONE);
    }
}
