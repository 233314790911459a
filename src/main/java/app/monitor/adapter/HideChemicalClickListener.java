/*
 * On click, hides the chemical 3 layout of the given row holder; only visibility changes, so the
 * row's stored chemical 3 name and total are left as they were.
 */
package app.monitor.adapter;

import android.view.View;

import app.monitor.adapter.DrabeTraAdapter.ViewHolder;

public class HideChemicalClickListener implements View.OnClickListener {
    public final ViewHolder holder;

    public HideChemicalClickListener(DrabeTraAdapter drabeTraAdapter, ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.chemical3Layout.setVisibility(View.GONE);
    }
}
