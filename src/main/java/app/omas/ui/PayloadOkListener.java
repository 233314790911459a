/*
 * Click handler that marks one PICA row as OK. It ticks that holder's checkbox, records the
 * position as the adapter's selected position, and sets the item's payload to "OK". It then
 * redraws the whole list so the other rows are bound again against the new selection.
 */
package app.omas.ui;

import android.view.View;

public class PayloadOkListener implements View.OnClickListener {
    public final PicaAdapter adapter;
    public final PicaAdapter.PicaViewHolder holder;
    public final int position;
    public PayloadOkListener(PicaAdapter picaAdapter, PicaAdapter.PicaViewHolder picaViewHolder, int i) {
        this.adapter = picaAdapter;
        this.holder = picaViewHolder;
        this.position = i;
    }
    public void onClick(View view) {
        this.holder.checkBox.setChecked(true);
        PicaAdapter picaAdapter = this.adapter;
        picaAdapter.selectedPosition = this.position;
        picaAdapter.items.get(this.position).setPayload("OK");
        this.adapter.notifyDataSetChanged();
    }
}
