/*
 * Lowers a checklist row's quantity by one when the minus control is tapped, keeping the text
 * field and the record's jumlah in step.
 */
package app.zenvodex.adapter;

import android.view.View;

import app.zenvodex.adapter.DckkDetailAdapter.DckkDetailViewHolder;
import app.text.ViewUtils;

public class DecreaseQtyListener implements View.OnClickListener {
    public final DckkDetailAdapter adapter;
    public final DckkDetailViewHolder holder;
    public final int position;

    public DecreaseQtyListener(DckkDetailAdapter adapter, DckkDetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Empty text counts as 0, and at 0 nothing changes, so the quantity never drops below
        // zero; for example 3 becomes 2 and 0 stays 0.
        int jml = ViewUtils.isTextEmpty(holder.edtJml) ? 0 : ViewUtils.parseIntText(holder.edtJml);
        if (jml > 0) {
            jml -= 1;
            holder.edtJml.setText(String.valueOf(jml));
            adapter.details.get(position).setJumlah(jml);
        }
    }
}
