/*
 * Asks the adapter's callback to preview the attachment of the package at the bound position,
 * titled "Preview PDF".
 */
package app.lsp.adapter;

import android.view.View;

public class SkemaPdfClickListener implements View.OnClickListener {
   public final PaketSkemaAdapter adapter;
   public final int position;

    public SkemaPdfClickListener(PaketSkemaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
            adapter.callback.onItemClick("Preview PDF", adapter.paketList.get(position).getAttacement());
    }
}
