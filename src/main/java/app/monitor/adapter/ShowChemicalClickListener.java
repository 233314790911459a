/*
 * On click, makes the chemical 3 layout of the given row holder visible, the counterpart of
 * HideChemicalClickListener; no stored value is changed.
 */
package app.monitor.adapter;

import android.view.View;

import app.monitor.adapter.DrabeTraAdapter.ViewHolder;

public class ShowChemicalClickListener implements View.OnClickListener {
    public final ViewHolder holder;

    public ShowChemicalClickListener(DrabeTraAdapter createQrCellAdapter, ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.chemical3Layout.setVisibility(View.VISIBLE);
    }
}
