/*
 * Handles the plus button of an inspection detail row, raising the quantity by one and writing the
 * new value to both the row's text field and the row's item in the adapter list.
 */
package csr.p2h.adapter;

import android.view.View;

import app.text.ViewUtils;

public class IncrementClickListener implements View.OnClickListener {

    public final InspectionDetailAdapter adapter;
    public final InspectionDetailAdapter.DetailViewHolder holder;
    public final int position;

    public IncrementClickListener(InspectionDetailAdapter adapter, InspectionDetailAdapter.DetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // An empty field counts as 0, so the first click on a blank field shows 1; no upper limit
        // is checked.
        int jml = 0;
        if (!ViewUtils.isEmptyText(holder.edtJml))
            jml = ViewUtils.parseIntText(holder.edtJml);
        int jmlData = jml + 1;
        holder.edtJml.setText(String.valueOf(jmlData));
        adapter.items.get(position).setJUMLAH(jmlData);
    }
}
