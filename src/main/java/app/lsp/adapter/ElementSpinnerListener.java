/*
 * Maps a selection in an element row's spinner to an adapter.updateKompetensi call. Position 0
 * sends "false" and position 1 sends "true", each with the pid of the element at the holder's
 * current adapter position. Any other position does nothing.
 */
package app.lsp.adapter;

import android.view.View;
import android.widget.AdapterView;

public class ElementSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AssesmentElementAdapter adapter;
    public final AssesmentElementAdapter.ElementViewHolder holder;

    public ElementSpinnerListener(AssesmentElementAdapter adapter, AssesmentElementAdapter.ElementViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            adapter.updateKompetensi(adapter.elements.get(holder.getAdapterPosition()).getPid(), "false", holder);
        } else if (position == 1) {
            adapter.updateKompetensi(adapter.elements.get(holder.getAdapterPosition()).getPid(), "true", holder);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
