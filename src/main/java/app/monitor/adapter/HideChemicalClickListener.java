package app.monitor.adapter;

import android.view.View;

import app.monitor.adapter.CreateQrCellAdapter.CreateQrCellViewHolder;

/**
 * Hides the third chemical section without clearing its stored chemical or total.
 */
public class HideChemicalClickListener implements View.OnClickListener {
    public final CreateQrCellViewHolder holder;

    public HideChemicalClickListener(CreateQrCellAdapter CreateQrCellAdapter, CreateQrCellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.chemical3Layout.setVisibility(View.GONE);
    }
}
