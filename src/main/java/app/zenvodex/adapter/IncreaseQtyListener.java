/*
 * Raises a checklist row's quantity by one on each tap, writing the new value both to the text
 * field and to the record's jumlah.
 */
package app.zenvodex.adapter;

import android.view.View;

import app.zenvodex.adapter.DckkDetailAdapter.DckkDetailViewHolder;
import app.text.ViewUtils;

public class IncreaseQtyListener implements View.OnClickListener {
    public final DckkDetailAdapter adapter;
    public final DckkDetailViewHolder holder;
    public final int position;

    public IncreaseQtyListener(DckkDetailAdapter adapter, DckkDetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Empty text counts as 0, so the first tap gives 1; no upper bound is applied here.
        int jml = ViewUtils.isTextEmpty(holder.edtJml) ? 0 : ViewUtils.parseIntText(holder.edtJml);
        jml += 1;
        holder.edtJml.setText(String.valueOf(jml));
        adapter.details.get(position).setJumlah(jml);
    }
}
