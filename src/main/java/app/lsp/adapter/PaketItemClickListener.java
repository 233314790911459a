/*
 * Forwards a click on one package row to the adapter's callback with that package's code,
 * description and attachment, read from paketList at the position fixed when the row was bound.
 */
package app.lsp.adapter;

import android.view.View;

public class PaketItemClickListener implements View.OnClickListener {
   public final PaketSkemaAdapter adapter;
   public final int position;

    public PaketItemClickListener(PaketSkemaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
            adapter.callback.onPaketClicked(adapter.paketList.get(position).getPaket_code(),
                    adapter.paketList.get(position).getPaket_desc(),
                    adapter.paketList.get(position).getAttacement());
    }
}
