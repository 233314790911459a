/*
 * Stores the picked chemical 3 for one pond row: tapping an entry selects it in the third picker,
 * redraws that picker so only the selected entry shows the checked icon, and writes the chosen
 * name to the row.
 */
package app.monitor.adapter;

import android.view.View;
import android.widget.AdapterView;

public class Chemical3ItemClickListener implements AdapterView.OnItemClickListener {

    public final ChemicalPickerAdapter chemicalAdapter;
    public final DrabeTraAdapter pondAdapter;
    public final int position;

    public Chemical3ItemClickListener(DrabeTraAdapter pondAdapter, ChemicalPickerAdapter chemicalAdapter, int position) {
        this.pondAdapter = pondAdapter;
        this.chemicalAdapter = chemicalAdapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getSelectedItem below reads this index, so it is set first.
        this.chemicalAdapter.selectedPosition = position;
        chemicalAdapter.hasSelection = true;
        this.chemicalAdapter.notifyDataSetChanged();
        this.pondAdapter.items.get(this.position).setChemical_3(this.chemicalAdapter.getSelectedItem());
    }
}
