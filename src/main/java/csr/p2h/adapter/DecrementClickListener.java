/*
 * Handles the minus button of an inspection detail row, lowering the quantity by one and writing
 * the new value both to the row's text field and to the row's item in the adapter list.
 */
package csr.p2h.adapter;

import android.view.View;

import app.text.ViewUtils;

public class DecrementClickListener implements View.OnClickListener {


    public final InspectionDetailAdapter adapter;
    public final InspectionDetailAdapter.DetailViewHolder holder;
    public final int position;

    public DecrementClickListener(InspectionDetailAdapter adapter, InspectionDetailAdapter.DetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        int jml = 0;
        if (!ViewUtils.isEmptyText(holder.edtJml))
            jml = ViewUtils.parseIntText(holder.edtJml);
        // Zero is the floor: an empty field reads as 0, so at 0 the click leaves both the field
        // and the item untouched.
        if (jml > 0) {
            int jmlData = jml - 1;
            holder.edtJml.setText(String.valueOf(jmlData));
            adapter.items.get(position).setJUMLAH(jmlData);
        }
    }
}
