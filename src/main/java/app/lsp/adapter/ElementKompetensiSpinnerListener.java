/*
 * Sends competency spinner choices to AssesmentElementAdapter.updateKompetensi. Position 0 is sent
 * as "false" and position 1 as "true", with the pid of the element at the holder's current adapter
 * position. Any other position is ignored.
 */
package app.lsp.adapter;

import android.view.View;
import android.widget.AdapterView;

public class ElementKompetensiSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AssesmentElementAdapter adapter;
    public final AssesmentElementAdapter.ElementViewHolder holder;

    public ElementKompetensiSpinnerListener(AssesmentElementAdapter adapter, AssesmentElementAdapter.ElementViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        String pid = "";
        String is_kompeten = "";

            /* `adapter.updateKompetensi()` reverts the spinner itself when the
               update fails. */
        if (position == 0) {
            // The pid is read when the item is selected, not when the row is bound, so it follows
            // the element a recycled holder shows now.
            pid = adapter.elements.get(holder.getAdapterPosition()).getPid();
            is_kompeten = "false";
            adapter.updateKompetensi(pid, is_kompeten, holder);
        } else if (position == 1) {
            pid = adapter.elements.get(holder.getAdapterPosition()).getPid();
            is_kompeten = "true";
            adapter.updateKompetensi(pid, is_kompeten, holder);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
