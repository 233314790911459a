/*
 * Copies the finding description typed into a detail row back into the matching item of the
 * adapter list when the description field loses focus.
 */
package csr.p2h.adapter;

import android.view.View;

public class DescriptionFocusListener implements View.OnFocusChangeListener {

    public final InspectionDetailAdapter adapter;
    public final int position;
    public final InspectionDetailAdapter.DetailViewHolder holder;

    public DescriptionFocusListener(InspectionDetailAdapter adapter, int position, InspectionDetailAdapter.DetailViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Text is saved only on focus loss, so the item lags behind the field while it still has
        // focus.
        if (!hasFocus) {
            adapter.items.get(position).setTEMUAN_DESKRIPSI(holder.edtDeskripsi.getText().toString());
        }
    }
}
