package app.transport.adapter;

import android.view.View;

/**
 * The row's "Tidak Sesuai" choice: opens the row's repair form (method, notes and Save); the item
 * takes the choice when the form is saved (SaveClickListener).
 */
public class ActionHandler implements View.OnClickListener {

    public final MaintenanceDetailAdapter adapter;
    public final MaintenanceDetailAdapter.MaintenanceViewHolder holder;

    public ActionHandler(MaintenanceDetailAdapter adapter, MaintenanceDetailAdapter.MaintenanceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.radioSesuai.setChecked(false);
        holder.radioNa.setChecked(false);
        holder.radioTidakSesuai.setChecked(true);
        holder.layoutTidakSesuai.setVisibility(View.VISIBLE);
        holder.buttonSave.setVisibility(View.VISIBLE);
    }
}
